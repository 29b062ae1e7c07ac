// Stand-in for the maker's COUI page indicator: one dot (IndicatorDot) per page, the current one filled, following
// the pager; a selected page is reached by animating the position (CurrentPositionProperty); a tap on a dot reports
// its position.
package com.garberex.appcompat.indicator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class COUIPageIndicator extends View {
    public static boolean debug = false;
    public final PositionHolder position = new PositionHolder(this);
    public final List<IndicatorDot> dots = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IndicatorDot current = new IndicatorDot(-1);
    private final float dot;
    private ObjectAnimator animator;
    private OnDotClickListener listener;

    public interface OnDotClickListener {
        void onClick(int position);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setDotsCount(int count) {
        dots.clear();
        for (int i = 0; i < count; i++) dots.add(new IndicatorDot(i));
        requestLayout();
        invalidate();
    }

    public void setOnDotClickListener(OnDotClickListener listener) {
        this.listener = listener;
    }

    public void onPageScrolled(int index, float offset, int offsetPixels) {
        if (animator == null || !animator.isRunning()) position.setPosition(offset, index);
    }

    /** Moves the filled dot to the page, animated from where it is now. */
    public void onPageSelected(int index) {
        if (animator != null) animator.cancel();
        animator = ObjectAnimator.ofFloat(position, new CurrentPositionProperty(), index);
        animator.setDuration(200);
        animator.start();
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float left() {
        return (getWidth() - (2 * dots.size() - 1) * dot) / 2;
    }

    private void place(IndicatorDot d, float index) {
        d.radius = dot / 2;
        d.centerX = left() + 2 * index * dot + d.radius;
        d.centerY = getHeight() / 2f;
        d.updateBounds();
        d.dump();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) ((2 * dots.size() + 1) * dot), widthSpec), resolveSize((int) (3 * dot), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (IndicatorDot d : dots) place(d, d.dotId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        for (IndicatorDot d : dots) canvas.drawOval(d.bounds, paint);
        paint.setStyle(Paint.Style.FILL);
        place(current, position.index + position.offset);
        canvas.drawOval(current.bounds, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            for (IndicatorDot d : dots) {
                if (event.getX() >= d.bounds.left - d.radius && event.getX() <= d.bounds.right + d.radius) {
                    listener.onClick(d.dotId);
                    break;
                }
            }
        }
        return true;
    }

    public static class IndicatorSavedState extends BaseSavedState {
        public IndicatorSavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
