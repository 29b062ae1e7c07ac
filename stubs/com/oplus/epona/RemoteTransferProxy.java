// Stand-in for the Epona IPC library's IRemoteTransfer proxy: sends the call through the other app's binder.
package com.oplus.epona;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteTransferProxy implements IRemoteTransfer {
    private final IBinder remote;

    public RemoteTransferProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Response call(Request request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(request.toBundle());
            remote.transact(TRANSACTION_call, data, reply, 0);
            reply.readException();
            return Response.fromBundle(reply.readBundle(getClass().getClassLoader()));
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void asyncCall(Request request, ITransferCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(request.toBundle());
            data.writeStrongBinder(callback.asBinder());
            remote.transact(TRANSACTION_asyncCall, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
