package app.cloud.convert;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stands in for Retrofit's ExecutorCallbackCall (package-private in Retrofit): the call's answers are
 * relayed to the callback executor. Named only by app.widget.DispatchRunnable, where R8 put its lambdas.
 */
public final class ExecutorCall<T> implements Call<T> {
    public final Executor callbackExecutor;
    public final Call<T> delegate;

    public ExecutorCall(Executor callbackExecutor, Call<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // A null callback is passed on unchecked here, whereas Retrofit's ExecutorCallbackCall
        // rejects it with a NullPointerException.
        delegate.enqueue(new CallbackRelay(this, callback));
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public ExecutorCall<T> clone() {
        return new ExecutorCall<>(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
