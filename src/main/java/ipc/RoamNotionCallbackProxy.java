/*
 * Client-side proxy that delivers an int result to a remote callback. onRoamNotion writes the
 * interface token and the result, sends transaction 1 and waits for the reply, then rethrows any
 * exception the callee wrote. The parcels are recycled even if the transaction fails.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RoamNotionCallbackProxy implements IRoamNotionCallback {
    public final IBinder remote;

    public RoamNotionCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onRoamNotion(int result) throws RemoteException {
        final Parcel _data = Parcel.obtain();
        final Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.oplus.travelengine.IRoamNotionCallback");
            _data.writeInt(result);
            remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
