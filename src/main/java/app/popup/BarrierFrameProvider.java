/*
 * Describes one barrier strip around the popup host's content: type 0 gives a left strip, 1 a
 * right strip, and any other value a top strip. Each strip reports its own barrier direction. All
 * of them report type 2 and empty outsets.
 */
package app.popup;

import android.graphics.Rect;

public final class BarrierFrameProvider implements FrameProvider {
    public final PopupLayout host;
    /**
     * A single Rect reused by getDisplayFrame, which overwrites it on each call, so a caller that
     * keeps an earlier result sees it change.
     */
    public final Rect rect;
    public final int type;

    public BarrierFrameProvider(PopupLayout popupLayout, int type) {
        this.type = type;
        if (type != 1) {
            if (type != 2) {
                this.host = popupLayout;
                this.rect = new Rect();
                return;
            }
            this.host = popupLayout;
            this.rect = new Rect();
            return;
        }
        this.host = popupLayout;
        this.rect = new Rect();
    }

    @Override
    public final int getBarrierDirection() {
        switch (this.type) {
            case 0:
                return 0;
            case 1:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public final Rect getDisplayFrame() {
        switch (this.type) {
            case 0:
                // The left strip spans the full screen height and is as wide as the larger of the
                // margin and the content's left edge. For example, margin 16 and content left 24
                // give width 24.
                this.rect.set(0, 0, Math.max(this.host.margins.margin(), this.host.contentRect.left), Math.abs(this.host.screenRect.height()));
                return this.rect;
            case 1:
                // The right strip is as wide as the larger of the margin and the gap between the
                // content's and screen's right edges, and it is anchored to the screen's right
                // edge.
                int max = Math.max(this.host.margins.margin(), this.host.screenRect.right - this.host.contentRect.right);
                Rect frame = this.rect;
                Rect screenRect = this.host.screenRect;
                frame.set(screenRect.right - max, 0, screenRect.right, Math.abs(screenRect.height()));
                return this.rect;
            default:
                // The top strip covers the full screen width, down to the content top plus the top
                // inset.
                this.rect.set(0, 0, Math.abs(this.host.screenRect.width()), this.host.contentRect.top + this.host.topInset);
                return this.rect;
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
        return 2;
    }
}
