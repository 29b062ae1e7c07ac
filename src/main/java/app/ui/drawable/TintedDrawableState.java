/*
 * The shared settings behind TintedShapeDrawable: alpha, tint list and mode, color filter, fill,
 * stroke and background tints, stroke width and corner radius. newDrawable builds a drawable that
 * uses this very object, so such drawables share settings. The copy constructor lets mutate give
 * one drawable its own settings.
 */
package app.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int alpha;
    public ColorStateList backgroundTint;
    public float cornerRadius;
    public ColorFilter colorFilter;
    public ColorStateList fillTint;
    public ColorStateList strokeTint;
    public float strokeWidth;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    /**
     * Defaults are alpha 255, SRC_IN tint mode, zero stroke width and corner radius, and no tints
     * or filter.
     */
    public TintedDrawableState() {
        this.colorFilter = null;
        this.fillTint = null;
        this.strokeTint = null;
        this.backgroundTint = null;
        this.alpha = 255;
    }

    /**
     * References are copied, so color lists and the filter stay shared. Alpha and tintMode are
     * copied too.
     */
    public TintedDrawableState(TintedDrawableState tintedDrawableState) {
        this.colorFilter = null;
        this.fillTint = null;
        this.strokeTint = null;
        this.backgroundTint = null;
        this.alpha = tintedDrawableState.alpha;
        this.tintMode = tintedDrawableState.tintMode;
        this.colorFilter = tintedDrawableState.colorFilter;
        this.fillTint = tintedDrawableState.fillTint;
        this.strokeTint = tintedDrawableState.strokeTint;
        this.backgroundTint = tintedDrawableState.backgroundTint;
        this.tintList = tintedDrawableState.tintList;
        this.strokeWidth = tintedDrawableState.strokeWidth;
        this.cornerRadius = tintedDrawableState.cornerRadius;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Returning 0 reports that no configuration change affects this state.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // The new drawable shares this state rather than a copy. Its constructor leaves pathsDirty
        // false, so the flag is set here; without it the paths would stay empty until the bounds
        // change or an invalidation occurs.
        TintedShapeDrawable tintedShapeDrawable = new TintedShapeDrawable(this);
        tintedShapeDrawable.pathsDirty = true;
        return tintedShapeDrawable;
    }
}
