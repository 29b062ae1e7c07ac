/*
 * Positions popup pieces relative to the anchor, according to mode. Mode 0 derives clipRect from
 * popupRect, shrinking it by the arrow size when edge aligned. Mode 1 places tailRect, sized to
 * the host's width and height. Any other mode centres popupRect horizontally on the anchor at a
 * fixed width inside the bounds. The offset helpers feed only modes 0 and 1, each with its own
 * formula per mode.
 */
package app.popup;

import android.graphics.Rect;

public final class EdgeAlignment implements Positioner {
    public final PopupLayout host;
    public final int mode;

    public final int horizontalOffset(PositionState positionState) {
        switch (this.mode) {
            case 0:
                int centerX = positionState.anchorRect.centerX();
                int popupCenterX = positionState.popupRect.centerX();
                // If the anchor centre is more than 1 px left of the popup centre the result is 0,
                // more than 1 px right gives arrowWidth, and within ±1 px gives half. For example,
                // arrowWidth 20 with equal centres gives 10.
                if (centerX < popupCenterX - 1) {
                    return 0;
                }
                return centerX > popupCenterX + 1 ? this.host.arrowWidth : this.host.arrowWidth / 2;
            default:
                PopupLayout popupLayout = this.host;
                if (popupLayout.isEdgeAligned()) {
                    return positionState.popupRect.left;
                }
                // When mirrored, the tail goes at the clip's right edge minus edgeOffset, and it
                // flips to the left side when it would reach bounds.right.
                if (popupLayout.mirrored) {
                    Rect rect = positionState.clipRect;
                    int mirroredLeft = rect.right - popupLayout.edgeOffset;
                    if (mirroredLeft + popupLayout.width >= popupLayout.bounds.right) {
                        return (rect.left + popupLayout.edgeOffset) - popupLayout.width;
                    }
                    return mirroredLeft;
                }
                // Otherwise the tail goes left of the clip and flips to the right side when it
                // would reach bounds.left. For example, clip left 30, edgeOffset 5 and width 40
                // give −5, which flips when bounds.left is 0.
                int left = (positionState.clipRect.left + popupLayout.edgeOffset) - popupLayout.width;
                if (left <= popupLayout.bounds.left) {
                    return positionState.clipRect.right - popupLayout.edgeOffset;
                }
                return left;
        }
    }

    public final int verticalOffset(PositionState positionState) {
        float scale;
        int top;
        int bottom;
        switch (this.mode) {
            case 0:
                int popupTop = positionState.popupRect.top;
                int gap = this.host.gap;
                // Returns 0 while popup top plus gap plus height stays above bounds.bottom, and a
                // negative shift otherwise. For example, top 400, gap 10, height 100 and bottom
                // 480 give −30.
                if (popupTop + gap + this.host.height < this.host.bounds.bottom) {
                    return 0;
                }
                return (this.host.bounds.bottom - this.host.height) - gap - popupTop;
            default:
                PopupLayout popupLayout = this.host;
                if (popupLayout.isEdgeAligned()) {
                    int anchorOffset = this.host.anchorRect.top - positionState.popupRect.top;
                    // Scales the anchor's offset into the clip's height, and a zero-height popup
                    // uses scale 1 instead of dividing by zero. For example, popup height 200,
                    // clip height 100 and offset 40 give clip top + 20, minus pivotOffset.
                    if (positionState.popupRect.height() > 0) {
                        scale = ((float) positionState.clipRect.height()) / positionState.popupRect.height();
                    } else {
                        scale = 1.0f;
                    }
                    int scaledTop = (int) ((((float) anchorOffset) * scale) + positionState.clipRect.top);
                    top = scaledTop - popupLayout.pivotOffset;
                    bottom = this.host.bounds.bottom;
                } else {
                    int anchorTop = this.host.anchorRect.top;
                    bottom = this.host.bounds.bottom;
                    top = anchorTop;
                }
                // When the tail would reach bounds.bottom, it is pinned so that its bottom sits on
                // bounds.bottom.
                if (top + this.host.height < bottom) {
                    return top;
                }
                return this.host.bounds.bottom - this.host.height;
        }
    }

    @Override
    public final void position(PositionState positionState) {
        switch (this.mode) {
            case 0:
                if (this.host.isEdgeAligned()) {
                    PopupLayout popupLayout = this.host;
                    // The clip loses arrowWidth from its width and the same proportion from its
                    // height, and then the offsets shift it. For example, a 200×100 popup with
                    // arrowWidth 20 gives ratio 0.1 and a 180×90 clip.
                    float ratio = ((float) popupLayout.arrowWidth) / positionState.popupRect.width();
                    Rect rect = positionState.popupRect;
                    int height = (int) (((float) rect.height()) * ratio);
                    positionState.clipRect.set(rect.left, rect.top, rect.right - popupLayout.arrowWidth, rect.bottom - height);
                    positionState.clipRect.offset(horizontalOffset(positionState), verticalOffset(positionState));
                    break;
                } else {
                    positionState.clipRect.set(positionState.popupRect);
                    break;
                }
            case 1:
                positionState.tailRect.set(0, 0, this.host.width, this.host.height);
                positionState.tailRect.offset(horizontalOffset(positionState), verticalOffset(positionState));
                break;
            default:
                int fixedWidth = this.host.fixedWidth;
                // Centres the popup on the anchor, then clamps it left and right. If fixedWidth
                // exceeds the bounds, the left edge goes past bounds.left after the right clamp,
                // so the popup centres on the bounds instead. For example, bounds 0..100 and width
                // 120 give left −10.
                int centerX = this.host.position.anchor.centerX() - (fixedWidth / 2);
                Rect bounds = this.host.bounds;
                int boundsLeft = bounds.left;
                if (centerX < boundsLeft) {
                    centerX = boundsLeft;
                }
                if (centerX + fixedWidth > bounds.right) {
                    centerX = bounds.right - fixedWidth;
                }
                if (centerX < boundsLeft) {
                    centerX = this.host.bounds.centerX() - (this.host.fixedWidth / 2);
                }
                Rect popupRect = positionState.popupRect;
                // Only the horizontal edges change; top and bottom are kept.
                popupRect.set(centerX, popupRect.top, fixedWidth + centerX, popupRect.bottom);
                break;
        }
    }

    public EdgeAlignment(PopupLayout popupLayout, int mode) {
        this.mode = mode;
        this.host = popupLayout;
    }
}
