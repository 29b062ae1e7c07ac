/*
 * An immutable bundle of the four inputs needed to place a dialog window; nothing here computes a
 * position.
 */
package popup;

import android.graphics.Point;
import android.view.View;
import android.view.Window;

/** Where an anchored dialog window goes: next to its anchor view or point, moved by the offset. */
public final class PopupPosition {
    public final Window window;
    public final View anchorView;
    /**
     * The Point values are held by reference, so later changes to them show through here.
     */
    public final Point anchorPoint;
    public final Point anchorOffset;

    public PopupPosition(Window window, View anchorView, Point anchorPoint, Point anchorOffset) {
        this.window = window;
        this.anchorView = anchorView;
        this.anchorPoint = anchorPoint;
        this.anchorOffset = anchorOffset;
    }
}
