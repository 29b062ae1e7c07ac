/*
 * Proxy that keeps a remote binder for a callback interface with no calls of its own, so asBinder
 * is all it does with it.
 */
package ipc;

import android.os.IBinder;

public final class EmptyCallbackProxy implements IEmptyCallback {
    public final IBinder remote;

    public EmptyCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
