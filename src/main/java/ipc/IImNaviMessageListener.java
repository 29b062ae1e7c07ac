/*
 * A binder listener: each IM location message arrives as a numeric type plus its details object.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.oplus.travelengine.common.entity.ImNaviMessageDetails;

/** com.oplus.travelengine.IImNaviMessageListener: the car app's listener of IM location messages. */
public interface IImNaviMessageListener extends IInterface {
    void onMessage(int type, ImNaviMessageDetails messageDetails) throws RemoteException;
}
