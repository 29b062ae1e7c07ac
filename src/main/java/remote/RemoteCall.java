/*
 * The contract of an asynchronous call: enqueue hands over the relay that later receives the
 * outcome.
 */
package remote;

/** A remote call that answers later through a CallbackRelay. */
public interface RemoteCall {
    void enqueue(CallbackRelay callback);
}
