// Stand-in for the maker's animation library's frame animator: runs from the composition's first to last
// frame at its frame rate, keeping the current frame.
package animator;

import android.animation.ValueAnimator;

import com.oplus.anim.a_2;

public class FrameAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public a_2 composition;
    public float frame;

    public FrameAnimator() {
        addUpdateListener(this);
    }

    public void setComposition(a_2 composition) {
        this.composition = composition;
        frame = composition.k;
        setFloatValues(composition.k, composition.l);
        setDuration((long) ((composition.l - composition.k) / composition.frameRate * 1000));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        frame = (Float) getAnimatedValue();
    }
}
