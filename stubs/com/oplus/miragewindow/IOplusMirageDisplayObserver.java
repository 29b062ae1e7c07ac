// Stand-in for the platform's mirage (virtual) display observer interface: hears the displays OplusMirageWindowManager starts and stops.
package com.oplus.miragewindow;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOplusMirageDisplayObserver extends IInterface {
    void onMirageDisplayAdded(int displayId);

    void onMirageDisplayRemoved(int displayId);

    /**
     * Unlike an AIDL Stub, it handles no incoming transactions.
     */
    abstract class Stub extends Binder implements IOplusMirageDisplayObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
