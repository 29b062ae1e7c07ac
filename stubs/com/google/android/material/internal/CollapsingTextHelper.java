// Stand-in for com.google.android.material.internal.CollapsingTextHelper: scales the hint text between its expanded
// and collapsed sizes.
package com.google.android.material.internal;

import android.widget.TextView;

public final class CollapsingTextHelper {
    private final TextView hint;
    private final float expandedSize;
    private final float collapsedSize;

    public CollapsingTextHelper(TextView hint, float expandedSize, float collapsedSize) {
        this.hint = hint;
        this.expandedSize = expandedSize;
        this.collapsedSize = collapsedSize;
    }

    public void setExpansionFraction(float fraction) {
        fraction = Math.max(0f, Math.min(1f, fraction));
        // Only resizes the text, while the library also draws the hint itself and moves it between
        // positions.
        hint.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, collapsedSize + (expandedSize - collapsedSize) * fraction);
    }
}
