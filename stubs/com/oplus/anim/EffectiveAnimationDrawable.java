// Stand-in for the maker's animation drawable. The renderer is not rebuilt: it runs the
// composition's frames (animator, layer) and draws a solid circle as a placeholder.
package com.oplus.anim;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.oplus.anim.animator.FrameAnimator;
import com.oplus.anim.layer.ProgressLayer;

public class EffectiveAnimationDrawable extends Drawable {
    public final FrameAnimator animator = new FrameAnimator();
    public ProgressLayer layer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EffectiveAnimationDrawable() {
        paint.setColor(0xFF9E9E9E);
    }

    public void setComposition(EffectiveAnimationComposition composition) {
        animator.setComposition(composition);
        layer = new ProgressLayer();
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return animator.composition == null ? -1 : animator.composition.w;
    }

    @Override
    public int getIntrinsicHeight() {
        return animator.composition == null ? -1 : animator.composition.h;
    }

    @Override
    public void draw(Canvas canvas) {
        if (animator.composition != null) {
            // The circle ignores animator.frame and layer, so every frame looks the same.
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
