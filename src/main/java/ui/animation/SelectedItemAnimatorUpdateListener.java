/*
 * On every update frame, cancels the stored animator once the card layout's field q is true. Both
 * objects are held as Object, so the layout must be a COUICardListSelectedItemLayout and the
 * animator a ValueAnimator.
 */
package ui.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;

public final class SelectedItemAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object animator;
    public final Object layout;

    public SelectedItemAnimatorUpdateListener(Object layout, ObjectAnimator animator) {
        this.layout = layout;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if ((((COUICardListSelectedItemLayout)this.layout).q))
            ((ValueAnimator) animator).cancel();
    }

}
