/*
 * Holds the IBinder passed to the constructor and returns that same reference from asBinder,
 * without any checks.
 */
package app.binder;

import android.os.IBinder;

public final class BinderWrapper implements BinderInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // app.binder.BinderInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
