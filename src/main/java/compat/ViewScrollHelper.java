/*
 * A static pass-through to View.setNestedScrollingEnabled, which lets a view take part in nested
 * scrolling with its parent.
 */
package compat;

import android.view.View;

public final class ViewScrollHelper {
    private ViewScrollHelper() {
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }
}
