/*
 * Holds a font request's outcome. The two constructors keep typeface and result consistent: a
 * typeface always comes with 0, and a code always comes with a null typeface.
 */
package app.runner;

import android.graphics.Typeface;

/** A font request's outcome: the typeface with result 0, or no typeface and a failure code. */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
