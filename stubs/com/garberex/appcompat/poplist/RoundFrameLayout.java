// Stand-in for the maker's COUI round frame: a frame layout whose outline is a rounded rect (e the radius,
// f the alpha, b an explicit rect else d the view bounds, a the scratch rect).
package com.garberex.appcompat.poplist;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public final Rect a = new Rect(), b = new Rect();
    public final RectF d = new RectF();
    public float e, f = 1;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        d.set(0, 0, w, h);
    }
}
