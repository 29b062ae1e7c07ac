/*
 * A single-method callback, run when its text is clicked.
 */
package callback;

/** A clickable text's action. */
public interface ActionCallback {
    void onAction();
}
