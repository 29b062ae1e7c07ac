/*
 * Acts only when an animation ends on a COUICardListSelectedItemLayout: it writes a value chosen
 * by mode into the layout's field f and may start b. The cancel, repeat and start callbacks do
 * nothing.
 */
package ui.animation;

import android.animation.Animator;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;

/**
 *  Animator listener for a COUICardListSelectedItemLayout, behaviour selected by mode.
 */
public final class CardLayoutAnimatorListener implements Animator.AnimatorListener {
    public final COUICardListSelectedItemLayout layout;
    public final int mode;

    public CardLayoutAnimatorListener(COUICardListSelectedItemLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 stores 1 in f. Only when d is set does it clear d and then call b.start(),
        // skipping the start if q is true, so a second end event does not start b again. Any other
        // mode stores 2.
        switch (mode) {
            case 0: {
                int i = COUICardListSelectedItemLayout.v;
                layout.f = 1;
                if (layout.d) {
                    layout.d = false;
                    if (!layout.q)
                        layout.b.start();
                }
                break;
            }
            default: {
                int i = COUICardListSelectedItemLayout.v;
                layout.f = 2;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}

}
