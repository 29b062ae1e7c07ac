/*
 * Writes each animation frame's value into one of several targets chosen by mode: a floating
 * button's scale, a press-feedback helper's brightness and alphas, a bottom sheet's shape
 * interpolation, a text input layout's u0, or an effect animation's progress layer. The target is
 * held as Object and cast on every frame, so it must match the mode.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.garberex.appcompat.floatingactionbutton.COUIFloatingButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.oplus.anim.EffectiveAnimationDrawable;

import com.oplus.anim.animator.FrameAnimator;
import feedback.PressFeedbackHelper;
import com.oplus.anim.layer.ProgressLayer;
import com.google.android.material.shape.MaterialShapeDrawable;

/*
 * Animator update listener whose behaviour is selected by mode.
 */
public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int mode;

    public MultiAnimatorUpdateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch(mode) {
            case 1:
                COUIFloatingButton fab = (COUIFloatingButton) target;
                // The animated value is stored first and then capped at 0.98, so 1.0 becomes 0.98
                // while 0.5 stays 0.5.
                float floatValue = ((Float)animator.getAnimatedValue()).floatValue();
                fab.currentScale = floatValue;
                if (floatValue >= 0.98f) {
                    fab.currentScale = 0.98f;
                    break;
                }
                break;
            case 2:
                // nothing to update for this target
                break;
            case 3:
                PressFeedbackHelper helper = (PressFeedbackHelper)target;
                // Reads three named values, so the animator must carry property holders named
                // brightnessHolder, alphaHolder and blackAlphaHolder.
                helper.brightness = (Float)animator.getAnimatedValue("brightnessHolder");
                helper.alpha = (Float)animator.getAnimatedValue("alphaHolder");
                helper.blackAlpha = (Float)animator.getAnimatedValue("blackAlphaHolder");
                float alpha = helper.alpha;
                View view = helper.view;
                // The view's alpha is written only when it differs from the new value and state is
                // not 1. The view is invalidated on every frame either way.
                if (alpha != view.getAlpha() && helper.state != 1)
                    view.setAlpha(alpha);
                view.invalidate();
                break;
            case 4:
                BottomSheetBehavior behavior = (BottomSheetBehavior)target;
                float radius = ((Float)animator.getAnimatedValue()).floatValue();

                MaterialShapeDrawable drawable = behavior.materialShapeDrawable;
                // The interpolation step is skipped when the behavior has no shape drawable.
                if (drawable != null)
                    drawable.setInterpolation(radius);
                break;
            case 5:
                ((TextInputLayout)target).u0.setExpansionFraction(((Float)animator.getAnimatedValue()).floatValue());
                break;
            default: {
                EffectiveAnimationDrawable animation = (EffectiveAnimationDrawable)target;
                ProgressLayer layer = animation.layer;
                if (layer != null) {
                    FrameAnimator frameAnimator = animation.animator;
                    com.oplus.anim.EffectiveAnimationComposition composition = frameAnimator.composition;
                    float progress;
                    // Progress is the current frame's position between the composition's start and
                    // end frames. For example, start 10, end 30 and frame 20 give (20 - 10) / (30
                    // - 10) = 0.5. With no composition, progress is 0.
                    if (composition == null) {
                        progress = 0.0f;
                    } else {
                        float frame = frameAnimator.frame;
                        float startFrame = composition.startFrame;
                        progress = (frame - startFrame) / (composition.endFrame - startFrame);
                    }
                    layer.setProgress(progress);
                }
            }
        }
    }

}
