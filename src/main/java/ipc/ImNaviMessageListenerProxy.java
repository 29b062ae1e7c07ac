/*
 * Client-side proxy that forwards a message type and optional ImNaviMessageDetails to a remote
 * listener. onMessage writes the interface token, the type, then a presence marker followed by the
 * parcelled details. It makes a waiting call with transaction 1, surfaces any remote exception and
 * recycles both parcels.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.travelengine.common.entity.ImNaviMessageDetails;

public final class ImNaviMessageListenerProxy implements IImNaviMessageListener {
    public final IBinder remote;

    public ImNaviMessageListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onMessage(int type, ImNaviMessageDetails messageDetails) throws RemoteException {
        final Parcel _data = Parcel.obtain();
        final Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.oplus.travelengine.IImNaviMessageListener");
            _data.writeInt(type);
            // A 0 marker stands for null details, so the receiver skips reading the object; 1
            // means the writeToParcel output follows directly.
            if (messageDetails != null) {
                _data.writeInt(1);
                // Flag 0 leaves out PARCELABLE_WRITE_RETURN_VALUE, since the details are an
                // argument and not a return value.
                messageDetails.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
