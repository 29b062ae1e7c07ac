/*
 * Pairs a PopupDialog built on the given context with the system input method manager. The
 * dismissable flag starts true and is checked by PositionRunnable before showing.
 */
package app.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputDialogHelper {
    public final PopupDialog dialog;
    public SoftInputListener listener;
    public boolean dismissable = true;
    public final InputMethodManager inputMethodManager;

    public SoftInputDialogHelper(Context context) {
        this.dialog = new PopupDialog(context);
        this.inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
    }
}
