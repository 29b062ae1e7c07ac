/*
 * Static pass-throughs to Drawable's auto-mirror getter and setter; a drawable set to mirror is
 * flipped under a right-to-left layout direction.
 */
package compat;

import android.graphics.drawable.Drawable;

/** Auto-mirroring of a drawable. */
public final class DrawableMirrorCompat {
    private DrawableMirrorCompat() {
    }

    public static boolean isAutoMirrored(Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }
}
