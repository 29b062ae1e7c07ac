/*
 * A CompletableFuture that also remembers the call that produces its value; completion comes from
 * outside.
 */
package remote;

import java.util.concurrent.CompletableFuture;

/** The future result of a RemoteCall. */
public final class CallFuture extends CompletableFuture<Object> {
    public final RemoteCall call;

    public CallFuture(RemoteCall call) {
        this.call = call;
    }
}
