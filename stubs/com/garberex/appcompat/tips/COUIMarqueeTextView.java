// Stand-in for the maker's COUI marquee text: a text view drawn shifted by its scroll offset, which an
// animator moves by its scroll step per frame.
package com.garberex.appcompat.tips;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class COUIMarqueeTextView extends TextView {
    public float scrollStep = 1, scrollOffset;

    public COUIMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(scrollOffset, 0);
        super.onDraw(canvas);
    }
}
