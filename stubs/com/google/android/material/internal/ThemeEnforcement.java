// Stand-in for com.google.android.material.internal.ThemeEnforcement: reads styled attributes (no theme check here).
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        // Ignores textAppearanceResIndices and skips the library's theme checks, which throw when
        // they fail.
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
