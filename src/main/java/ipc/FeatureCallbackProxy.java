/*
 * Client-side proxy that tells a remote listener whether a feature is on or off. onFeatureChanged
 * writes the flag after the interface token, sends transaction 1 and waits for the reply, then
 * rethrows any exception the remote side reported. Both parcels are recycled on every path.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FeatureCallbackProxy implements IFeatureCallback {
    public final IBinder remote;

    public FeatureCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onFeatureChanged(boolean enabled) throws RemoteException {
        final Parcel _data = Parcel.obtain();
        final Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.oplus.travelengine.IFeatureCallback");
            // The flag goes over as an int, so the receiver must read an int: 1 for enabled, 0 for
            // disabled.
            _data.writeInt(enabled ? 0x00000001 : 0x00000000);
            remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
