// Stand-in for the COUI floating button's animation constants.
package com.garberex.appcompat.floatingactionbutton;

import com.garberex.appcompat.interpolator.EaseInterpolator;

public final class FloatingButtonAnimations {
    public static final EaseInterpolator EASE_INTERPOLATOR = new EaseInterpolator();
}
