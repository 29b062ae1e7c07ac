/*
 * Moves the popup rectangle by the host's offsets, then clamps it inside the host's bounds without
 * changing its size. The offsets are also copied into the position state.
 */
package app.popup;

import android.graphics.Rect;

public final class ClampedPositioner implements Positioner {
    public final PopupLayout host;

    public ClampedPositioner(PopupLayout popupLayout) {
        this.host = popupLayout;
    }

    @Override
    public final void position(PositionState positionState) {
        PopupLayout popupLayout = this.host;
        positionState.offsetX = popupLayout.offsetX;
        positionState.offsetY = popupLayout.offsetY;
        int boundsLeft = popupLayout.bounds.left;
        Rect rect = positionState.popupRect;
        int left = rect.left + positionState.offsetX;
        Rect bounds = popupLayout.bounds;
        // Example: with bounds 0..100, width 30 and shifted left 85, min(max(0, 85), 70) = 70.
        // Because the min is applied last, a popup wider than the bounds ends up past the left
        // edge.
        int min = Math.min(Math.max(boundsLeft, left), bounds.right - rect.width());
        int minTop = Math.min(Math.max(bounds.top, rect.top + popupLayout.offsetY), bounds.bottom - rect.height());
        rect.set(min, minTop, rect.width() + min, rect.height() + minTop);
    }
}
