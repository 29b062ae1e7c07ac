/*
 * Supplies a view outline for one of four targets chosen by mode: a card layout's path, a popup
 * with a themed rounded corner, a RoundFrameLayout's rectangle, or a chip's drawable outline. The
 * target is held as Object and cast in getOutline, so its type must match the mode or the cast
 * throws ClassCastException.
 */
package ui.animation;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.poplist.RoundFrameLayout;
import com.google.android.material.chip.Chip;
import com.oplus.travelengine.R;

import app.popup.RoundedPopupWindow;
import app.travel.util.AppUtils;
import com.google.android.material.chip.ChipDrawable;

public final class CardOutlineProvider extends ViewOutlineProvider {
    public final Object target;
    public final int mode;

    public CardOutlineProvider(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (mode) {
            case 0: {
                COUICardListSelectedItemLayout layout = (COUICardListSelectedItemLayout)target;
                // Uses the layout's path k as the outline and sets the layout's r to true on every
                // outline request.
                outline.setPath(layout.k);
                layout.r = true;
                break;
            }
            case 1: {
                RoundedPopupWindow popup = (RoundedPopupWindow) target;
                Context context = popup.getContentView().getContext();
                // The radius comes from the couiRoundCornerM theme attribute of the popup
                // content's context. It is applied to a rectangle spanning the whole view from its
                // origin.
                float radius = AppUtils.getThemeDimensionPixelSize(context, R.attr.couiRoundCornerM);
                int width = view.getWidth();
                int height = view.getHeight();
                outline.setRoundRect(0, 0, width, height, radius);
                break;
            }
            case 2: {
                RoundFrameLayout roundFrameLayout = (RoundFrameLayout)target;
                // A non-empty explicitRect is used as it is, with outlineAlpha. Otherwise boundsRect is truncated to whole
                // pixels, so 10.7 becomes 10.
                if (!roundFrameLayout.explicitRect.isEmpty()) {
                    outline.setAlpha(roundFrameLayout.outlineAlpha);
                    roundFrameLayout.outlineRect.set(roundFrameLayout.explicitRect);
                } else {
                    RectF rectF = roundFrameLayout.boundsRect;
                    roundFrameLayout.outlineRect.set(
                            (int)rectF.left,
                            (int)rectF.top,
                            (int)rectF.right,
                            (int)rectF.bottom);
                }

                // Both branches leave the chosen rectangle in outlineRect, so the same radius
                // applies whichever source was used.
                outline.setRoundRect(roundFrameLayout.outlineRect, roundFrameLayout.radius);
                break;
            }
            default: {
                Chip chip = (Chip)target;
                ChipDrawable shapeDrawable = chip.chipDrawable;
                // Any other mode treats the target as a Chip. Without a chip drawable, the outline
                // shape is left as it is and its alpha is set to 0.
                if (shapeDrawable != null)
                    shapeDrawable.getOutline(outline);
                else
                    outline.setAlpha(0);
            }
        }
    }

}
