/*
 * Holds the mutable geometry of one popup placement. It has five rects, nested margin and anchor
 * holders, and sizes and flags that the frame providers and positioners read and write in place.
 */
package app.popup;

import android.graphics.Rect;

/** The geometry a popup is placed in: screen, content, frame, anchor and bounds rects and the sizes read by the frame providers and positioners. */
public class PopupLayout {
    /**
     * This one static Rect is shared by every caller, so writing to it changes the outsets
     * everywhere it is used.
     */
    public static final Rect NO_OUTSETS = new Rect();
    public final Rect screenRect = new Rect();
    public final Rect contentRect = new Rect();
    public final Rect frameRect = new Rect();
    public final Rect anchorRect = new Rect();
    public final Rect bounds = new Rect();
    public final Margins margins = new Margins();
    public final Position position = new Position();
    public int topInset;
    public int insetTop;
    public int offsetX;
    public int offsetY;
    public int arrowWidth;
    public int edgeOffset;
    public int width;
    public int height;
    public int gap;
    public int pivotOffset;
    public int fixedWidth;
    public int margin;
    public boolean mirrored;
    public boolean preferAbove;
    public boolean edgeAligned;

    public boolean isEdgeAligned() {
        return edgeAligned;
    }

    /** The least width of the side strips. */
    public static final class Margins {
        /**
         * Read through margin(); it starts at zero until set.
         */
        public int value;

        public int margin() {
            return value;
        }
    }

    /** Where the popup points: the anchor's rect on screen. */
    public static final class Position {
        /**
         * Final, so its contents are updated with set calls rather than replaced.
         */
        public final Rect anchor = new Rect();
    }
}
