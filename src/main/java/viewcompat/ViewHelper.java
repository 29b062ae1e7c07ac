/*
 * Sets a view's background by passing the drawable straight to View.setBackground.
 */
package viewcompat;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Sets view properties the way the view compatibility helpers do. */
public final class ViewHelper {
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
