// Stand-in for the maker's COUI marquee text: a text view drawn shifted by its scroll offset d, which an
// animator moves by c per frame.
package com.garberex.appcompat.tips;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class COUIMarqueeTextView extends TextView {
    public static int n;
    public float c = 1, d;

    public COUIMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(d, 0);
        super.onDraw(canvas);
    }
}
