// Stand-in for the COUI floating button's animation constants (obfuscated).
package com.garberex.appcompat.floatingactionbutton;

import interpolator.EaseInterpolator;

public final class a_2 {
    public static final EaseInterpolator a = new EaseInterpolator();
}
