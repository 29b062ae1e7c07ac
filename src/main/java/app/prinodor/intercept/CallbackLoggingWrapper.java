/*
 * Wraps an epona callback so that each response is first written to the debug log. The log line
 * carries the caller, component and action given at construction. The response is then passed
 * unchanged to the wrapped callback.
 */
package app.prinodor.intercept;

import app.log.AssertLog;

import com.oplus.epona.Call$Callback;
import com.oplus.epona.Response;

/**
 * Wrap the Call$Callback to log the response.
 */
public final class CallbackLoggingWrapper implements Call$Callback {
    public final Call$Callback callback;
    public final String action;
    public final String component;
    public final String caller;

    public CallbackLoggingWrapper(String caller, String component, String action, Call$Callback callback) {
        this.caller = caller;
        this.component = component;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Response response) {
        // Logging comes before forwarding, so the response is recorded even if the wrapped
        // callback throws.
        AssertLog.debug("Prinodor->CallProviderInterceptor", "Caller(%s) call component(%s) action(%s) response:(%s)",
                caller, component, action, response);
        callback.onReceive(response);
    }
}
