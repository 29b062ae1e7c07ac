/*
 * Client-side proxy that sends a result code, a message and an optional Bundle to a remote
 * callback in one binder transaction that waits for the reply. dispatchResult writes the arguments
 * after the interface token, calls transaction 1 and rethrows any exception the remote side wrote
 * into the reply. Every failure, checked RemoteException included, leaves the method as an
 * undeclared throwable through sneakyThrow.
 */
package ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ApiCallbackProxy implements IApiCallback {
    public final IBinder remote;

    public ApiCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void dispatchResult(int code, String msg, Bundle data) {
        try {
            final Parcel _data = Parcel.obtain();
            final Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.oplus.travelengine.IApiCallback");
                _data.writeInt(code);
                _data.writeString(msg);
                // The int marker before the Bundle lets the receiver tell a null Bundle (0) from a
                // present one (1) before it tries to read one.
                if (data != null) {
                    _data.writeInt(1);
                    data.writeToParcel(_data, 0x00000000);
                } else {
                    _data.writeInt(0x00000000);
                }
                // Flag 0 makes the call wait for the reply, so readException can see an exception
                // sent back by the remote side.
                remote.transact(1, _data, _reply, 0);
                _reply.readException();
            } finally {
                // Both parcels go back to the pool on every path, including a transact that
                // throws.
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as RemoteException without declaring them
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown unchanged; the
     * RuntimeException return type only lets callers write "throw" in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
