package android.support.v4.os;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Takes a result code and an optional bundle; MyResultReceiver passes null when none was sent.
     */
    void send(int resultCode, Bundle resultData) throws RemoteException;
}
