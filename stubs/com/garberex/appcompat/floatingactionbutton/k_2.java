// Stand-in for the COUI floating button's press scale animation (obfuscated): a uniform scale about a pivot,
// keeping a weak reference a to the view it runs on.
package com.garberex.appcompat.floatingactionbutton;

import android.view.View;
import android.view.animation.ScaleAnimation;

import java.lang.ref.WeakReference;

public class k_2 extends ScaleAnimation {
    public WeakReference<View> a;

    public k_2(float from, float to, float pivotX, float pivotY) {
        super(from, to, from, to, pivotX, pivotY);
    }
}
