/*
 * Wraps one Drawable and forwards drawing, sizing, state, level, bounds, tint, filter and
 * visibility calls to it. It registers itself as the child's callback, so the child's invalidation
 * and scheduling requests are re-raised on the wrapper. Subclasses may override draw, intrinsic
 * size, hotspot, setState and setVisible to change what is forwarded.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import compat.DrawableMirrorCompat;
import compat.DrawableTintCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * Most methods dereference this field with no null check, so a wrapper built around null
     * throws on first use, for example in draw or getOpacity.
     */
    public Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        Drawable drawable2 = this.drawable;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }

        // Registering the wrapper as the child's callback is what routes the child's requests into
        // invalidateDrawable, scheduleDrawable and unscheduleDrawable below.
        this.drawable = drawable;
        if (drawable != null)
            drawable.setCallback(this);
    }

    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    public final android.graphics.drawable.Drawable getCurrent() {
        return drawable.getCurrent();
    }

    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    public final int getOpacity() {
        return drawable.getOpacity();
    }

    public final boolean getPadding(Rect rect) {
        return drawable.getPadding(rect);
    }

    public final int[] getState() {
        return drawable.getState();
    }

    public final Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    /**
     * The drawable argument is ignored. The wrapper invalidates itself, so the request reaches the
     * wrapper's own callback.
     */
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        return DrawableMirrorCompat.isAutoMirrored(drawable);
    }

    public final boolean isStateful() {
        return drawable.isStateful();
    }

    public final void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    /**
     * Keeps the child's bounds equal to the wrapper's, so the child draws into the same rectangle.
     */
    public final void onBoundsChange(Rect rect) {
        drawable.setBounds(rect);
    }

    /**
     * Returns the child's answer to whether the level change altered its appearance, which tells
     * the caller whether a redraw is needed.
     */
    public final boolean onLevelChange(int i10) {
        return drawable.setLevel(i10);
    }

    /**
     * Re-posts the child's runnable through the wrapper's scheduleSelf, so timing is handled by
     * the wrapper's own callback.
     */
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j10) {
        scheduleSelf(runnable, j10);
    }

    public final void setAlpha(int i10) {
        drawable.setAlpha(i10);
    }

    public final void setAutoMirrored(boolean autoMirrored) {
        DrawableMirrorCompat.setAutoMirrored(drawable, autoMirrored);
    }

    public final void setChangingConfigurations(int i10) {
        drawable.setChangingConfigurations(i10);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    public final void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    public final void setFilterBitmap(boolean filterBitmap) {
        drawable.setFilterBitmap(filterBitmap);
    }

    /**
     * Hotspot and tint calls go through DrawableTintCompat, with the child as the target.
     */
    public void setHotspot(float f10, float f11) {
        DrawableTintCompat.setHotspot(drawable, f10, f11);
    }

    public void setHotspotBounds(int i10, int i11, int i12, int i13) {
        DrawableTintCompat.setHotspotBounds(drawable, i10, i11, i12, i13);
    }

    public boolean setState(int[] iArr) {
        return drawable.setState(iArr);
    }

    public final void setTint(int i10) {
        DrawableTintCompat.setTint(drawable, i10);
    }

    public final void setTintList(ColorStateList colorStateList) {
        DrawableTintCompat.setTintList(drawable, colorStateList);
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        DrawableTintCompat.setTintMode(drawable, mode);
    }

    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart)
                || this.drawable.setVisible(visible, restart);
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
