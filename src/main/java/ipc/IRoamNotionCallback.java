/*
 * A binder callback with one method; the int it receives is the send's result code.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

/** com.oplus.travelengine.IRoamNotionCallback: the result code of a notion sent to the car. */
public interface IRoamNotionCallback extends IInterface {
    void onRoamNotion(int result) throws RemoteException;
}
