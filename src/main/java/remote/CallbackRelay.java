/*
 * Turns callback results into future completion, either normal or exceptional.
 */
package remote;

/** Completes a CallFuture with the result or the failure of its call. */
public final class CallbackRelay {
    public final CallFuture future;

    public CallbackRelay(ResultAdapter adapter, int kind, CallFuture future) {
        this.future = future;
    }

    public void onResult(Object result) {
        // Only the first completion counts; CompletableFuture ignores any later result or failure.
        future.complete(result);
    }

    public void onFailure(Throwable t) {
        future.completeExceptionally(t);
    }
}
