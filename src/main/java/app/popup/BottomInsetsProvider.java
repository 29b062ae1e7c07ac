/*
 * Supplies the frame below the host's content, spanning the full screen width down to the screen
 * bottom, with type 2, barrier direction 3 and a top outset.
 */
package app.popup;

import android.graphics.Rect;

public final class BottomInsetsProvider implements FrameProvider {
    public final Rect displayFrame;
    public final PopupLayout host;
    public final Rect outsets;

    public BottomInsetsProvider(PopupLayout popupLayout) {
        this.host = popupLayout;
        this.displayFrame = new Rect();
        // The top outset copies insetTop once here, so later changes to the host's insetTop are
        // not reflected.
        this.outsets = new Rect(0, popupLayout.insetTop, 0, 0);
    }

    @Override
    public final int getBarrierDirection() {
        return 3;
    }

    @Override
    public final Rect getDisplayFrame() {
        // This reduces to contentRect.bottom. For example, screen bottom 2000 and content bottom
        // 1800 give top 1800.
        int top = this.host.screenRect.bottom - (this.host.screenRect.bottom - this.host.contentRect.bottom);
        this.displayFrame.set(0, top, Math.abs(this.host.screenRect.width()), this.host.screenRect.bottom);
        return this.displayFrame;
    }

    @Override
    public final Rect getOutsets() {
        return this.outsets;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
