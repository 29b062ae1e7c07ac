package app.cloud.convert;

import java.util.concurrent.Executor;

/** Stands in for Retrofit's ExecutorCallbackCall: the call's answers are relayed to the callback executor. */
public final class ExecutorCall<T> implements ApiCall<T> {
    public final Executor callbackExecutor;
    public final ApiCall<T> delegate;

    public ExecutorCall(Executor callbackExecutor, ApiCall<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(ResponseCallback<T> callback) {
        delegate.enqueue(new CallbackRelay(this, callback));
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }
}
