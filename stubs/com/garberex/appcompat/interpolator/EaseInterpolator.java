// Stand-in for the COUI widget library's ease curve (used by its floating button's press feedback).
package com.garberex.appcompat.interpolator;

import android.view.animation.PathInterpolator;

public class EaseInterpolator extends PathInterpolator {
    public EaseInterpolator() {
        super(0.3f, 0f, 0.1f, 1f);
    }
}
