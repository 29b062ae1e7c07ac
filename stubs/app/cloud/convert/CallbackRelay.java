package app.cloud.convert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stands in for Retrofit's relay inside ExecutorCallbackCall: answers go to the executor as
 * app.widget.DispatchRunnable kinds 2 and 3, where R8 put Retrofit's lambdas; found by name, so that
 * this stand-in compiles without it.
 */
public final class CallbackRelay implements Callback {
    public final ExecutorCall call;
    private final Callback callback;

    public CallbackRelay(ExecutorCall call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call ignored, Response response) {
        relay(response, 2);
    }

    @Override
    public void onFailure(Call ignored, Throwable failure) {
        relay(failure, 3);
    }

    private void relay(Object answer, int kind) {
        try {
            call.callbackExecutor.execute((Runnable) Class.forName("app.widget.DispatchRunnable")
                    .getConstructor(Object.class, Object.class, Object.class, int.class).newInstance(this, callback, answer, kind));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
