// Stand-in for the Epona IPC library's IRemoteTransfer: asyncCall(request, callback), call(request) and their transaction codes.
package com.oplus.epona;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteTransfer extends IInterface {
    String DESCRIPTOR = "com.oplus.epona.IRemoteTransfer";
    int TRANSACTION_call = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_asyncCall = IBinder.FIRST_CALL_TRANSACTION + 1;

    void asyncCall(Request request, ITransferCallback callback) throws RemoteException;

    Response call(Request request) throws RemoteException;
}
