// Stand-in for the COUI floating button's press animation listener: as the press scale starts it
// starts the button's scale animator, which keeps its current scale.
package com.garberex.appcompat.floatingactionbutton;

import android.view.animation.Animation;

public class FloatingButtonPressAnimationListener implements Animation.AnimationListener {
    private final COUIFloatingButton button;

    public FloatingButtonPressAnimationListener(COUIFloatingButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (button.scaleAnimator != null) button.scaleAnimator.start();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
