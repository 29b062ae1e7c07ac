/*
 * Carries one placement's offsets and rects. Every Positioner mutates the same object in turn.
 */
package app.popup;

import android.graphics.Rect;

/** The rects and offsets of one popup placement, filled in by the positioners. */
public class PositionState {
    public int offsetX;
    public int offsetY;
    public final Rect popupRect = new Rect();
    public final Rect anchorRect = new Rect();
    public final Rect clipRect = new Rect();
    public final Rect tailRect = new Rect();
    public final Rect padding = new Rect();
}
