// Stand-in for the maker's COUI number picker: a three-row wheel (previous, selected, next) that holds a
// value within its range and steps it on a tap above or below the selected row.
package com.garberex.appcompat.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

public class COUINumberPicker extends LinearLayout {
    /** p..q is the range, r the value, o the shown texts (indexed from p), u wraps the wheel. */
    public int p, q, r;
    public String[] o;
    public boolean u;
    /** Unit appended to the spoken text. */
    public String z0;
    /** Top and bottom of the selected row. */
    public int L, M;
    /** Pressed flags of the lower and upper rows. */
    public boolean O, P;
    /** Delay between steps of a held press. */
    public long w = 300;
    public final AccessibilityManager S;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect visible = new Rect();

    public COUINumberPicker(Context context) {
        this(context, null);
    }

    public COUINumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        S = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        setWillNotDraw(false);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Whether rect (the whole picker when null) is shown on screen. */
    public static boolean a(COUINumberPicker picker, Rect rect) {
        return picker.isShown() && picker.getLocalVisibleRect(picker.visible) && (rect == null || Rect.intersects(picker.visible, rect));
    }

    /** One step down the wheel (to the next value) or up; without wrapping it stops at the bounds. */
    public void b(boolean next) {
        int v = r + (next ? 1 : -1);
        if (u) {
            v = f(v, 0);
        } else if (v < p || v > q) {
            return;
        }
        r = v;
        invalidate();
    }

    /** value + offset wrapped into p..q. */
    public int f(int value, int offset) {
        int n = q - p + 1;
        int i = (value + offset - p) % n;
        return p + (i < 0 ? i + n : i);
    }

    public String e(int value) {
        return String.valueOf(value);
    }

    public int getValue() {
        return r;
    }

    public int getMinValue() {
        return p;
    }

    public int getMaxValue() {
        return q;
    }

    public boolean getWrapSelectorWheel() {
        return u;
    }

    private String text(int value) {
        if (u) value = f(value, 0);
        return value < p || value > q ? null : o == null ? e(value) : o[value - p];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        L = h / 3;
        M = h - L;
        paint.setTextSize(L / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getWidth() / 2;
        int[] tops = {0, L, M};
        int[] bottoms = {L, M, getHeight()};
        for (int i = 0; i < 3; i++) {
            String s = text(r + i - 1);
            if (s == null) continue;
            paint.setAlpha(i == 1 ? 255 : (i == 0 ? P : O) ? 160 : 96);
            canvas.drawText(s, x, (tops[i] + bottoms[i]) / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP && (event.getY() < L || event.getY() > M)) {
            b(event.getY() > M);
        }
        return super.onTouchEvent(event);
    }
}
