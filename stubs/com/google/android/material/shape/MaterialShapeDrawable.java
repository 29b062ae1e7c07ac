// Stand-in for com.google.android.material.shape.MaterialShapeDrawable: a filled, stroked rounded rectangle of a
// ShapeAppearanceModel (the calendar item's background), which gives that shape as its outline; setInterpolation
// scales the corners (1 full, 0 square).
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float interpolation = 1f;

    public MaterialShapeDrawable() {
    }

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        drawableState.shapeAppearanceModel = model;
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        drawableState.shapeAppearanceModel = model;
        invalidateSelf();
    }

    public void setFillColor(ColorStateList color) {
        if (drawableState.fillColor != color) {
            drawableState.fillColor = color;
            onStateChange(getState());
        }
    }

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
        invalidateSelf();
    }

    private float corner() {
        return drawableState.shapeAppearanceModel == null ? 0 : drawableState.shapeAppearanceModel.cornerSize * interpolation;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        // Always invalidates and returns true, while the library does so only when a paint color
        // or tint changed.
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        // Always true, while the library answers true only when a color or tint list is stateful.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        float corner = corner();
        float inset = drawableState.strokeWidth / 2;
        rect.set(getBounds());
        rect.inset(inset, inset);
        if (drawableState.fillColor != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(drawableState.fillColor.getColorForState(getState(), drawableState.fillColor.getDefaultColor()));
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (drawableState.strokeColor != null && drawableState.strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(drawableState.strokeWidth);
            paint.setColor(drawableState.strokeColor.getColorForState(getState(), drawableState.strokeColor.getDefaultColor()));
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
    }

    /** The rounded rect of the bounds, with the model's corner size scaled by the interpolation. */
    @Override
    public void getOutline(Outline outline) {
        Rect bounds = getBounds();
        outline.setRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, corner());
        outline.setAlpha(1f);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The shape, fill and stroke that the drawable paints. */
    public static final class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public ColorStateList fillColor;
        public ColorStateList strokeColor;
        public float strokeWidth;
    }
}
