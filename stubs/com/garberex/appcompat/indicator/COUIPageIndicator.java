// Stand-in for the maker's COUI page indicator: one dot per page, the current one filled, following the pager;
// a tap on a dot reports its position.
package com.garberex.appcompat.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class COUIPageIndicator extends View {
    public static boolean debug = false;
    public final PositionHolder position = new PositionHolder(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private OnDotClickListener listener;

    public interface OnDotClickListener {
        void onClick(int position);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setDotsCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setOnDotClickListener(OnDotClickListener listener) {
        this.listener = listener;
    }

    public void onPageScrolled(int index, float offset, int offsetPixels) {
        position.setPosition(offset, index);
    }

    public void onPageSelected(int index) {
        position.setPosition(0, index);
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float left() {
        return (getWidth() - (2 * count - 1) * dot) / 2;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) ((2 * count + 1) * dot), widthSpec), resolveSize((int) (3 * dot), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, r = dot / 2;
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left() + 2 * i * dot + r, y, r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(left() + 2 * (position.index + position.offset) * dot + r, y, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            int i = (int) ((event.getX() - left() + dot / 2) / (2 * dot));
            if (i >= 0 && i < count) listener.onClick(i);
        }
        return true;
    }

    public static class IndicatorSavedState extends BaseSavedState {
        public IndicatorSavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
