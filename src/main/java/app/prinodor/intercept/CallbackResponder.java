/*
 * Adapts a plain epona callback to the TransferCallbackStub type. Every received response is
 * passed unchanged to the callback given at construction.
 */
package app.prinodor.intercept;

import com.oplus.epona.Call$Callback;
import com.oplus.epona.Response;
import com.oplus.epona.TransferCallbackStub;

public final class CallbackResponder extends TransferCallbackStub {
    public final Call$Callback callback;

    public CallbackResponder(Call$Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Response response) {
        callback.onReceive(response);
    }
}
