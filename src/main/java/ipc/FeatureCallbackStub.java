/*
 * Turns a binder into an IFeatureCallback: null gives null, a binder whose local interface under
 * the token is an IFeatureCallback is returned directly, and any other binder is wrapped in a
 * FeatureCallbackProxy.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class FeatureCallbackStub extends Binder implements IFeatureCallback {
    public static IFeatureCallback asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.oplus.travelengine.IFeatureCallback");
        // The instanceof test keeps a local interface of another type, registered under the same
        // token, from being cast.
        if (((iin != null) && (iin instanceof IFeatureCallback))) {
            return ((IFeatureCallback) iin);
        }
        return new FeatureCallbackProxy(obj);
    }
}
