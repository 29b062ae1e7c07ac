/*
 * A single-method callback, with no arguments, invoked on cancellation.
 */
package signal;

public interface CancelListener {
    void onCancel();
}
