// Stand-in for the COUI floating button's press animation listener (obfuscated): as the press scale starts it
// starts the button's scale animator, which keeps its current scale d.
package com.garberex.appcompat.floatingactionbutton;

import android.view.animation.Animation;

public class i_2 implements Animation.AnimationListener {
    private final j_2 button;

    public i_2(j_2 button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (button.e != null) button.e.start();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
