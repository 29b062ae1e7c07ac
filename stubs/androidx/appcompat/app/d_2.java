// Stands in for androidx.appcompat.app.d_2, a class R8 merged several roles into. Role here: the wrapper of a roam's
// result callback, which hands the result code on to another app's IRoamNotionCallback or to an in-app listener.
package androidx.appcompat.app;

import android.os.RemoteException;
import android.util.Log;

import ipc.IRoamNotionCallback;
import roam.RoamResultListener;

public final class d_2 {
    public final Object callback;

    public d_2(IRoamNotionCallback callback) {
        this.callback = callback;
    }

    public d_2(RoamResultListener callback) {
        this.callback = callback;
    }

    public void onRoamResult(int code) {
        try {
            if (callback instanceof IRoamNotionCallback) {
                ((IRoamNotionCallback) callback).onRoamNotion(code);
            } else if (callback != null) {
                ((RoamResultListener) callback).onRoamResult(code);
            }
        } catch (RemoteException e) {
            Log.w("RoamResult", "result " + code + " not delivered", e);
        }
    }
}
