// Stand-in for the maker's COUI card list item: a frame layout with a rounded outline path k and a
// fade-in animator b.
package com.garberex.appcompat.cardlist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class COUICardListSelectedItemLayout extends FrameLayout {
    public static int v;
    /** Animation phase (1 shown, 2 hidden), a pending show, a cancel request, the outline applied. */
    public int f;
    public boolean d, q, r;
    public final Path k = new Path();
    public final ValueAnimator b = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f);

    public COUICardListSelectedItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = 12 * getResources().getDisplayMetrics().density;
        k.reset();
        k.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }
}
