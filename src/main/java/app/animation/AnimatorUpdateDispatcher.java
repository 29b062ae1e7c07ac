/*
 * Sends each ValueAnimator frame to one of three targets, chosen by the kind fixed at
 * construction, so one listener class serves several animations. The caller must pair each kind
 * with a target of the type that branch casts to, or the update throws ClassCastException. Kind 0
 * ignores the animated value and moves the marquee offset back by one step per frame, then
 * redraws. Kinds other than 0 read the animated value as a Float.
 */
package app.animation;

import android.animation.ValueAnimator;

import com.garberex.appcompat.tips.COUIMarqueeTextView;
import com.google.android.material.textfield.i_2;
import com.google.android.material.textfield.m_2;

import fade.FadeController;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                COUIMarqueeTextView marqueeView = (COUIMarqueeTextView) target;
                Intrinsics.checkNotNullParameter(marqueeView, "this$0");
                marqueeView.scrollOffset -= marqueeView.scrollStep;
                marqueeView.invalidate();
                return;
            case 1:
                FadeController fadeController = (FadeController) target;
                int fadeMarker = FadeController.initMarker;
                fadeController.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The fraction is scaled to a 0–255 alpha and truncated, e.g. 0.5 gives 127.5 and
                // then 127. The raw fraction is also kept on the controller.
                fadeController.fadeDrawable.setAlpha((int) (floatValue * 255.0f));
                fadeController.fadeFraction = floatValue;
                return;
            default:
                // Every kind other than 0 and 1 lands here, so the target must be castable to i_2.
                m_2 iconDelegate = (i_2) target;
                iconDelegate.getClass();
                iconDelegate.d.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
