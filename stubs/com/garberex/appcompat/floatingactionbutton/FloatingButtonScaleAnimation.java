// Stand-in for the COUI floating button's press scale animation: a uniform scale about a pivot,
// keeping a weak reference to the view it runs on.
package com.garberex.appcompat.floatingactionbutton;

import android.view.View;
import android.view.animation.ScaleAnimation;

import java.lang.ref.WeakReference;

public class FloatingButtonScaleAnimation extends ScaleAnimation {
    public WeakReference<View> targetView;

    public FloatingButtonScaleAnimation(float from, float to, float pivotX, float pivotY) {
        super(from, to, from, to, pivotX, pivotY);
    }
}
