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

    // Role of the Epona library's RealCall: a is its dispatcher (com.oplus.epona.Dispatcher), request the call; p runs the call
    // through the interceptors (lookup, static provider, launch, IPC) to the callback.
    public Object a;
    public com.oplus.epona.Request request;

    public void p(com.oplus.epona.Call$Callback callback, boolean async) {
        new routing.InterceptorChain(java.util.Arrays.asList(new intercept.BuiltinInterceptor(0), new intercept.BuiltinInterceptor(1),
                new intercept.BuiltinInterceptor(3), new intercept.BuiltinInterceptor(2)), 0, request, callback, async).proceed();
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
