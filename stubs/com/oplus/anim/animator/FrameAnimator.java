// Stand-in for the maker's animation library's frame animator: runs from the composition's first to last
// frame at its frame rate, keeping the current frame.
package com.oplus.anim.animator;

import android.animation.ValueAnimator;

import com.oplus.anim.EffectiveAnimationComposition;

public class FrameAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public EffectiveAnimationComposition composition;
    public float frame;

    public FrameAnimator() {
        addUpdateListener(this);
    }

    public void setComposition(EffectiveAnimationComposition composition) {
        this.composition = composition;
        frame = composition.startFrame;
        setFloatValues(composition.startFrame, composition.endFrame);
        setDuration((long) ((composition.endFrame - composition.startFrame) / composition.frameRate * 1000));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        frame = (Float) getAnimatedValue();
    }
}
