// Stand-in for the Epona IPC library's ITransferCallback (obfuscated name): the caller's callback of an asynchronous remote call.
package com.oplus.epona;

import android.os.IInterface;
import android.os.RemoteException;

public interface h_2 extends IInterface {
    void onReceive(Response response) throws RemoteException;
}
