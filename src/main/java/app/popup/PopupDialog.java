/*
 * Shows a popup at a given position in the anchor's window and watches the anchor's layout changes
 * from then on.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupDialog extends PopupWindow {
    public boolean dismissOnLayout;
    public final View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeDispatcher(0, this);

    public PopupDialog(Context context) {
        super(context);
    }

    public void showAt(int x, int y, View anchor) {
        // With NO_GRAVITY, x and y are offsets from the top-left of the anchor's window.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        // The listener is attached only after showing, so layout changes before the first showAt
        // are not seen.
        anchor.addOnLayoutChangeListener(layoutChangeListener);
    }
}
