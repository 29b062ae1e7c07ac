/*
 * Wraps a remote IBinder as an AbilityHolder; ExecuteAbilityContinuation casts to this type and
 * transacts on its binder field.
 */
package app.ability;

import android.os.IBinder;

public final class AbilityServiceProxy implements AbilityHolder {

    public final IBinder binder;

    public AbilityServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
