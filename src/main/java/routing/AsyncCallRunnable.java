/*
 * Runs one queued asynchronous call on a worker thread and always reports its end to the call's
 * Dispatcher, passing whether the call went through.
 */
package routing;

import app.bridge.CallbackDispatcher;
import app.log.AssertLog;

import com.oplus.epona.Call$Callback;
import com.oplus.epona.Response;
import com.oplus.epona.Dispatcher;

public final class AsyncCallRunnable implements Runnable {
    public final Call$Callback callback;
    public final androidx.appcompat.app.d_2 realCall;

    public AsyncCallRunnable(androidx.appcompat.app.d_2 realCall, CallbackDispatcher callbackDispatcher) {
        this.realCall = realCall;
        this.callback = callbackDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean succeeded;
        Call$Callback callback = this.callback;
        androidx.appcompat.app.d_2 realCall = this.realCall;
        try {
            // If the call throws an Exception, it is logged and the callback receives the default
            // error response, so the caller is still answered.
            try {
                realCall.p(callback, true);
                succeeded = true;
            } catch (Exception e) {
                AssertLog.error("Prinodor->RealCall", "AsyncCall run failed and exception is %s", e.toString());
                callback.onReceive(Response.defaultErrorResponse());
                succeeded = false;
            }
        } catch (Throwable t) {
            ((Dispatcher) realCall.a).finished(this, false);
            throw t;
        }
        ((Dispatcher) realCall.a).finished(this, succeeded);
    }
}
