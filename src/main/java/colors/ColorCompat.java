/*
 * A static wrapper that forwards to Context.getColor, which resolves the colour against the
 * context's theme.
 */
package colors;

import android.content.Context;

/** Colour lookup by resource id in the context's theme. */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
