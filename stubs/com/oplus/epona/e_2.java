// Stand-in for the Epona IPC library's IRemoteTransfer (obfuscated name): a(request, callback) = asyncCall, b(request) = call.
package com.oplus.epona;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
    String DESCRIPTOR = "com.oplus.epona.IRemoteTransfer";

    void a(Request request, h_2 callback) throws RemoteException;

    Response b(Request request) throws RemoteException;
}
