// Stand-in for the maker's animation drawable (obfuscated). The renderer is not rebuilt: it runs the
// composition's frames (animator b, layer o) and draws a solid circle as a placeholder.
package com.oplus.anim;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import animator.FrameAnimator;
import layer.ProgressLayer;

public class i_2 extends Drawable {
    public final FrameAnimator b = new FrameAnimator();
    public ProgressLayer o;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public i_2() {
        paint.setColor(0xFF9E9E9E);
    }

    public void setComposition(a_2 composition) {
        b.setComposition(composition);
        o = new ProgressLayer();
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return b.composition == null ? -1 : b.composition.w;
    }

    @Override
    public int getIntrinsicHeight() {
        return b.composition == null ? -1 : b.composition.h;
    }

    @Override
    public void draw(Canvas canvas) {
        if (b.composition != null) {
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), Math.min(getBounds().width(), getBounds().height()) / 2f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
