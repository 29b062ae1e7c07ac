/*
 * Acts as a layout-change listener chosen by type. For type 0 it dismisses a PopupDialog when the
 * watched view's bounds moved and the dialog asks for that, then unregisters the dialog's stored
 * listener.
 */
package app.popup;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final Object target;
    public final int type;

    public LayoutChangeDispatcher(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean changed;
        switch (this.type) {
            case 0:
                // A difference in any of the four edges counts as a change, so a relayout to
                // identical bounds leaves the dialog open.
                if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
                    changed = false;
                } else {
                    changed = true;
                }
                PopupDialog popupDialog = (PopupDialog) this.target;
                // getClass() throws NullPointerException here if the target is null.
                popupDialog.getClass();
                if (popupDialog.dismissOnLayout && changed) {
                    popupDialog.dismiss();
                }
                // This runs whether or not the dialog was dismissed, so the dialog's stored
                // listener is removed after the first callback.
                view.removeOnLayoutChangeListener(popupDialog.layoutChangeListener);
                return;
            default:
                BottomAppBar.Behavior behavior = (BottomAppBar.Behavior) this.target;
                behavior.getClass();
                throw null;
        }
    }
}
