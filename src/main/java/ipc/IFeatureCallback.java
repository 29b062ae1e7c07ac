/*
 * A binder callback with one method, which reports a feature's availability as a boolean.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

/** com.oplus.travelengine.IFeatureCallback: whether a feature is available. */
public interface IFeatureCallback extends IInterface {
    void onFeatureChanged(boolean enabled) throws RemoteException;
}
