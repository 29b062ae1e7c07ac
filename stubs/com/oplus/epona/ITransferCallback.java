// Stand-in for the Epona IPC library's ITransferCallback: the caller's callback of an asynchronous remote call.
package com.oplus.epona;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITransferCallback extends IInterface {
    void onReceive(Response response) throws RemoteException;
}
