/*
 * Static pass-throughs to Drawable's hotspot and tint methods, so callers go through one helper.
 */
package compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Tint and hotspot of a drawable. */
public final class DrawableTintCompat {
    private DrawableTintCompat() {
    }

    /**
     * The hotspot is given in the drawable's own coordinates, for example as a ripple's origin.
     */
    public static void setHotspot(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    /**
     * setTint applies one colour in every state, while setTintList picks a colour by state;
     * whichever is called later replaces the earlier tint.
     */
    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
