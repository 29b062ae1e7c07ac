// Stand-in for the maker's COUI round frame: a frame layout whose outline is a rounded rect (of its radius
// and alpha, over an explicit rect or else the view bounds, set into the outline rect).
package com.garberex.appcompat.poplist;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public final Rect outlineRect = new Rect(), explicitRect = new Rect();
    public final RectF boundsRect = new RectF();
    public float radius, outlineAlpha = 1;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsRect.set(0, 0, w, h);
    }
}
