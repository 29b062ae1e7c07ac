// Stand-in for the material library's R.styleable (MaterialCalendar). Its library attributes are not in the
// framework: the two that are take their slots (0 windowFullscreen, 1 backgroundTint), the others stay 0.
package com.google.android.material;

public final class R {
    public static final class styleable {
        public static final int[] MaterialCalendar = {android.R.attr.windowFullscreen, android.R.attr.backgroundTint, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
