/*
 * Fills and strokes a smooth-cornered rectangle covering its bounds. Colors come from the fill and
 * stroke ColorStateLists as the drawable state changes, and an optional tint or color filter is
 * applied on top. Settings live in a TintedDrawableState that can be shared between drawables
 * until mutate copies it. Corner paths are cached and rebuilt in draw only when pathsDirty is set;
 * bounds changes and invalidateSelf both set it. Setting the tint list or mode rebuilds one tint
 * filter that is used for both fill and stroke.
 */
package app.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.travel.util.AppUtils;

public class TintedShapeDrawable extends Drawable {
    public final Paint strokePaint;
    public final RectF rect;
    public Path fillPath;
    public Path strokePath;
    // When set, the corner paths are rebuilt from the bounds on the next draw
    public boolean pathsDirty;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TintedDrawableState state;
    /**
     * Fill and stroke always get the same tint filter object, computed for the drawable state at
     * the time the tint list or mode was set.
     */
    public PorterDuffColorFilter fillTintFilter;
    public PorterDuffColorFilter strokeTintFilter;

    /**
     * Starts with a fresh state owned by this drawable alone.
     */
    public TintedShapeDrawable() {
        this.fillPaint.setStyle(Paint.Style.FILL);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.rect = new RectF();
        this.fillPath = new Path();
        this.strokePath = new Path();
        this.state = new TintedDrawableState();
    }

    /**
     * Uses the given state as is, shared with the caller; pathsDirty starts false here.
     */
    public TintedShapeDrawable(TintedDrawableState tintedDrawableState) {
        this.fillPaint.setStyle(Paint.Style.FILL);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.rect = new RectF();
        this.fillPath = new Path();
        this.strokePath = new Path();
        this.state = tintedDrawableState;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Paint paint = this.fillPaint;
        // A color filter set by the caller takes the place of the tint filters.
        ColorFilter colorFilter = this.state.colorFilter;
        paint.setColorFilter(colorFilter != null ? colorFilter : this.fillTintFilter);
        // The paint's own alpha is saved and restored at the end, so the drawable alpha scales it
        // without compounding across draws.
        int alpha = paint.getAlpha();
        // Adding i>>>7 turns 255 into 256, so full drawable alpha leaves the paint alpha unchanged
        // (256*a>>>8 = a); with i = 128 and a = 255, 129*255>>>8 gives 128.
        int i = this.state.alpha;
        // Scale the paint alpha by the drawable alpha
        paint.setAlpha(((i + (i >>> 7)) * alpha) >>> 8);
        Paint paint2 = this.strokePaint;
        paint2.setStrokeWidth(this.state.strokeWidth);
        paint2.setColorFilter(colorFilter != null ? colorFilter : this.strokeTintFilter);
        int alpha2 = paint2.getAlpha();
        int i2 = this.state.alpha;
        paint2.setAlpha(((i2 + (i2 >>> 7)) * alpha2) >>> 8);
        // Both paths are built from the current bounds with all four corners rounded by the
        // state's corner radius, and the rect is reset from the bounds before each build.
        if (this.pathsDirty) {
            Path path = this.strokePath;
            RectF rectF = this.rect;
            rectF.set(getBounds());
            AppUtils.addSmoothCornerRect(path, rectF, this.state.cornerRadius, true, true, true, true);
            this.strokePath = path;
            Path path2 = this.fillPath;
            rectF.set(getBounds());
            AppUtils.addSmoothCornerRect(path2, rectF, this.state.cornerRadius, true, true, true, true);
            this.fillPath = path2;
            this.pathsDirty = false;
        }
        boolean drawStroke = true;
        // The fill is skipped only when the paint color is 0 and no tint filter exists; a
        // caller-set color filter alone does not make it draw.
        if (!(paint.getColor() == 0 && this.fillTintFilter == null)) {
            canvas.drawPath(this.fillPath, paint);
        }
        // The stroke draws when its width is positive and its color nonzero, or whenever a stroke
        // tint filter exists, even at zero width.
        if (!(paint2.getStrokeWidth() > 0.0f && paint2.getColor() != 0 || this.strokeTintFilter != null)) {
            drawStroke = false;
        }
        if (drawStroke) {
            canvas.drawPath(this.strokePath, paint2);
        }
        paint.setAlpha(alpha);
        paint2.setAlpha(alpha2);
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable.ConstantState getConstantState() {
        // Returns the live state, so a drawable made from it shares these settings until one of
        // them mutates.
        return this.state;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final void invalidateSelf() {
        // Every invalidation through this override also forces a path rebuild on the next draw.
        this.pathsDirty = true;
        super.invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        ColorStateList colorStateList;
        ColorStateList colorStateList2;
        ColorStateList colorStateList3;
        ColorStateList colorStateList4;
        // Reports stateful if any of the four color lists varies by state, so state changes reach
        // onStateChange.
        return super.isStateful() || ((colorStateList = this.state.tintList) != null && colorStateList.isStateful()) || (((colorStateList2 = this.state.backgroundTint) != null && colorStateList2.isStateful()) || (((colorStateList3 = this.state.strokeTint) != null && colorStateList3.isStateful()) || ((colorStateList4 = this.state.fillTint) != null && colorStateList4.isStateful())));
    }

    /**
     * Later setters change only this drawable's copy, while the color lists and filter objects
     * stay shared.
     */
    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Copies on every call, not only the first.
        this.state = new TintedDrawableState(this.state);
        return this;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        // The paths depend on the bounds, so they must be rebuilt.
        this.pathsDirty = true;
        super.onBoundsChange(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] iArr) {
        boolean changed;
        // Each paint's current color is the fallback for states the list does not match, so an
        // unmatched state keeps the color it had.
        ColorStateList colorStateList = this.state.fillTint;
        if (colorStateList != null) {
            Paint paint = this.fillPaint;
            int color = paint.getColor();
            int colorForState = this.state.fillTint.getColorForState(iArr, color);
            if (color == colorForState) {
                changed = false;
            } else {
                paint.setColor(colorForState);
                changed = true;
            }
        } else {
            changed = false;
        }
        if (this.state.strokeTint != null) {
            Paint paint2 = this.strokePaint;
            int color2 = paint2.getColor();
            int colorForState2 = this.state.strokeTint.getColorForState(iArr, color2);
            if (color2 != colorForState2) {
                paint2.setColor(colorForState2);
                changed = true;
            }
        }
        // Redraws only when a color actually changed; the return value tells the caller whether a
        // redraw is due.
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        // Setting an equal alpha causes no invalidation.
        if (this.state.alpha != i) {
            this.state.alpha = i;
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // Filters are compared by reference, so an equal but distinct filter still invalidates.
        if (this.state.colorFilter != colorFilter) {
            this.state.colorFilter = colorFilter;
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTint(int i) {
        // A single color becomes a list that is the same in every state.
        setTintList(ColorStateList.valueOf(i));
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintList(ColorStateList colorStateList) {
        this.state.tintList = colorStateList;
        TintedDrawableState tintedDrawableState = this.state;
        ColorStateList colorStateList2 = tintedDrawableState.tintList;
        PorterDuff.Mode mode = tintedDrawableState.tintMode;
        PorterDuffColorFilter porterDuffColorFilter = null;
        // A null list or mode sets both filters to null, which removes the tint; otherwise the
        // color is taken for the current drawable state, with 0 as the fallback, and is not
        // recomputed by onStateChange.
        if (colorStateList2 != null && mode != null) {
            porterDuffColorFilter = new PorterDuffColorFilter(colorStateList2.getColorForState(getState(), 0), mode);
        }
        this.strokeTintFilter = porterDuffColorFilter;
        this.fillTintFilter = porterDuffColorFilter;
        // Calls super directly so the override does not mark the paths dirty; a rebuild already
        // pending stays.
        super.invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintMode(PorterDuff.Mode mode) {
        // Derives the filters as setTintList does, from the new mode and the stored list, and
        // likewise leaves the paths alone.
        this.state.tintMode = mode;
        TintedDrawableState tintedDrawableState = this.state;
        ColorStateList colorStateList = tintedDrawableState.tintList;
        PorterDuff.Mode mode2 = tintedDrawableState.tintMode;
        PorterDuffColorFilter porterDuffColorFilter = null;
        if (colorStateList != null && mode2 != null) {
            porterDuffColorFilter = new PorterDuffColorFilter(colorStateList.getColorForState(getState(), 0), mode2);
        }
        this.strokeTintFilter = porterDuffColorFilter;
        this.fillTintFilter = porterDuffColorFilter;
        super.invalidateSelf();
    }
}
