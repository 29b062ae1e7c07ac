/*
 * Holds one CouiAlertDialog builder so that code given this object can reach it.
 */
package dialogs;

/** Kept by each builder; it holds the builder whose dialog it serves. */
public final class DialogHelper {
    public final CouiAlertDialog builder;

    public DialogHelper(CouiAlertDialog builder) {
        this.builder = builder;
    }
}
