/*
 * Exposes one of the host's own rectangles as the display frame. Type 0 gives the screen rect with
 * type 0, 1 the frame rect with type 1, and anything else the anchor rect with type 3. Every type
 * has barrier direction −1 and empty outsets.
 */
package app.popup;

import android.graphics.Rect;

public final class DisplayFrameProvider implements FrameProvider {
    public final PopupLayout host;
    public final int type;

    public DisplayFrameProvider(PopupLayout popupLayout, int type) {
        this.type = type;
        this.host = popupLayout;
    }

    @Override
    public final int getBarrierDirection() {
        return -1;
    }

    @Override
    public final Rect getDisplayFrame() {
        switch (this.type) {
            case 0:
                // Returns the host's Rect instance itself, not a copy, so a caller that modifies
                // it alters the host's state.
                return this.host.screenRect;
            case 1:
                return this.host.frameRect;
            default:
                return this.host.anchorRect;
        }
    }

    @Override
    public final Rect getOutsets() {
        switch (this.type) {
            case 0:
                return PopupLayout.NO_OUTSETS;
            case 1:
                return PopupLayout.NO_OUTSETS;
            default:
                return PopupLayout.NO_OUTSETS;
        }
    }

    @Override
    public final int getType() {
        switch (this.type) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 3;
        }
    }
}
