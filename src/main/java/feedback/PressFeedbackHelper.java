/*
 * Drives three press values, brightness, alpha and blackAlpha, with two animators that share one
 * update listener, MultiAnimatorUpdateListener kind 3. The press animator heads to brightness 0.9,
 * alpha 0.8 and black alpha 0.1 over 200 ms; release returns to 1, 1 and 0 over 340 ms. The
 * constructor installs the touch listener, so building the helper replaces any touch listener the
 * view already had.
 */
package feedback;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import ui.animation.MultiAnimatorUpdateListener;
import ui.widget.TouchFeedbackListener;

/** Dims a view while it is pressed and restores it on release; touches reach it through TouchFeedbackListener mode 2. */
public class PressFeedbackHelper {
    public float brightness = 1f;
    public float alpha = 1f;
    public float blackAlpha;
    public final View view;
    public View targetView;
    public int state;
    public boolean fromUnknownSource;
    public boolean hapticEnabled = true;
    public boolean releaseOnCancel = true;
    public final ValueAnimator pressAnimator;
    public final ValueAnimator releaseAnimator;

    public PressFeedbackHelper(View view) {
        this.view = view;
        this.targetView = view;
        // The press animator's start values are fixed here, at construction, when all three values
        // are at rest.
        this.pressAnimator = animator(200L, 0.9f, 0.8f, 0.1f);
        this.releaseAnimator = animator(340L, 1f, 1f, 0f);
        view.setOnTouchListener(new TouchFeedbackListener(2, this));
    }

    /** Animates from the current values back to the unpressed ones. */
    public void animateRelease() {
        // The holders are rebuilt from the current values, so a release during a half-done press
        // starts where the press stopped, for example from brightness 0.95 rather than 0.9.
        releaseAnimator.setValues(holders(1f, 1f, 0f));
        releaseAnimator.start();
    }

    private ValueAnimator animator(long duration, float brightnessTo, float alphaTo, float blackAlphaTo) {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setValues(holders(brightnessTo, alphaTo, blackAlphaTo));
        animator.addUpdateListener(new MultiAnimatorUpdateListener(3, this));
        return animator;
    }

    private PropertyValuesHolder[] holders(float brightnessTo, float alphaTo, float blackAlphaTo) {
        // With a plain ValueAnimator, these names are only keys for getAnimatedValue, not
        // properties set on an object.
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("brightnessHolder", brightness, brightnessTo),
                PropertyValuesHolder.ofFloat("alphaHolder", alpha, alphaTo),
                PropertyValuesHolder.ofFloat("blackAlphaHolder", blackAlpha, blackAlphaTo)};
    }
}
