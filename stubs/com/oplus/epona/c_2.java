// Stand-in for the Epona IPC library's IRemoteTransfer proxy (obfuscated name): sends the call through the other app's binder.
package com.oplus.epona;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class c_2 implements e_2 {
    private final IBinder remote;

    public c_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Response b(Request request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(request.toBundle());
            remote.transact(d_2.a, data, reply, 0);
            reply.readException();
            return Response.fromBundle(reply.readBundle(getClass().getClassLoader()));
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void a(Request request, h_2 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(request.toBundle());
            data.writeStrongBinder(callback.asBinder());
            remote.transact(d_2.b, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
