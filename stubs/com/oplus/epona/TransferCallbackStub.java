// Stand-in for the Epona IPC library's ITransferCallback.Stub: the callback as a Binder, and its proxy.
package com.oplus.epona;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TransferCallbackStub extends Binder implements ITransferCallback {
    static final String DESCRIPTOR = "com.oplus.epona.ITransferCallback";

    public TransferCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        onReceive(Response.fromBundle(data.readBundle(getClass().getClassLoader())));
        return true;
    }

    public static ITransferCallback asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ITransferCallback) {
            return (ITransferCallback) local;
        }
        return new ITransferCallback() {
            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void onReceive(Response response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeBundle(response.toBundle());
                    binder.transact(FIRST_CALL_TRANSACTION, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        };
    }
}
