/*
 * Chooses the popup's vertical slot, of height margin, beside the anchor padded by the state's
 * padding. It tries above first when preferAbove is set and below otherwise, falling back to the
 * other side. The horizontal edges are left as they were.
 */
package app.popup;

import android.graphics.Rect;

public final class TopAlignedPositioner implements Positioner {
    public final PopupLayout host;
    public int offset = 0;

    public TopAlignedPositioner(PopupLayout popupLayout) {
        this.host = popupLayout;
    }

    @Override
    public final void position(PositionState positionState) {
        Rect rect = new Rect();
        rect.set(positionState.anchorRect.left - positionState.padding.left, positionState.anchorRect.top - positionState.padding.top, positionState.anchorRect.right + positionState.padding.right, positionState.anchorRect.bottom + positionState.padding.bottom);
        // This is the default when neither side has margin room: the popup starts at bounds.top.
        this.offset = this.host.bounds.top;
        // max keeps the below slot from starting above bounds.top, and min keeps the above slot
        // from ending below bounds.bottom.
        int max = Math.max(rect.bottom, this.offset);
        int min = Math.min(rect.top, this.host.bounds.bottom);
        if (this.host.preferAbove) {
            boolean placed = false;
            // For example, with bounds 0..800, margin 100 and padded anchor 150..200, the slot
            // above fits because 150 ≥ 100, giving offset 50.
            if (min - this.host.bounds.top >= this.host.margin) {
                this.offset = min - this.host.margin;
                placed = true;
            }
            if (!placed && this.host.bounds.bottom - max >= this.host.margin) {
                this.offset = max;
            }
        } else {
            boolean placedBelow = false;
            if (this.host.bounds.bottom - max >= this.host.margin) {
                this.offset = max;
                placedBelow = true;
            }
            if (!placedBelow && min - this.host.bounds.top >= this.host.margin) {
                this.offset = min - this.host.margin;
            }
        }
        Rect popupRect = positionState.popupRect;
        popupRect.set(popupRect.left, this.offset, positionState.popupRect.right, this.offset + this.host.margin);
    }
}
