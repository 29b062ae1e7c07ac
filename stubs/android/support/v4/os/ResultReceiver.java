// Stand-in for android.support.v4.os.ResultReceiver: receives a result code and bundle, on its handler when it has
// one; one read from a Parcel sends through the binder it was written with.
package android.support.v4.os;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ResultReceiver {
    public final Handler mHandler;
    private final IBinder remote;

    public ResultReceiver(Handler handler) {
        this.mHandler = handler;
        this.remote = null;
    }

    public ResultReceiver(Parcel in) {
        this.mHandler = null;
        this.remote = in.readStrongBinder();
    }

    public void send(int resultCode, Bundle resultData) {
        // A receiver read from a Parcel with no binder delivers locally here; the library's then
        // delivers nothing.
        if (remote == null) {
            if (mHandler != null) mHandler.post(() -> onReceiveResult(resultCode, resultData));
            else onReceiveResult(resultCode, resultData);
            return;
        }
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
            data.writeInt(resultCode);
            data.writeInt(resultData == null ? 0 : 1);
            if (resultData != null) resultData.writeToParcel(data, 0);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException ignored) {
        } finally {
            data.recycle();
        }
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }
}
