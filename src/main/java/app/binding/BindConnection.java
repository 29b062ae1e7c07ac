package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.broadcast.ServiceInterface;
import app.travel.util.TravelLog;

/** Hands the extras (EXTRA_TYPE, EXTRA_DATA) to a partner's data service once bound, then unbinds. */
public final class BindConnection implements ServiceConnection {
    private final Bundle extras;
    private final Context context;

    public BindConnection(Bundle extras, Context context) {
        this.extras = extras;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            data.writeBundle(extras);
            service.transact(ServiceInterface.TRANSACTION_SEND_DATA, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            TravelLog.errorWithException("DataBroadcastManager", "send data to " + name + " failed", e);
        } finally {
            data.recycle();
            context.unbindService(this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        TravelLog.debug("DataBroadcastManager", name + " disconnected");
    }
}
