// Stand-in for material's MaterialShapeDrawable (the calendar item's background): a filled, stroked rounded rectangle.
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ShapedDrawable extends Drawable {
    public final ShapeDrawableState state = new ShapeDrawableState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public void setShapeAppearanceModel(ShapeModel model) {
        state.model = model;
        invalidateSelf();
    }

    public void setFillColor(ColorStateList color) {
        if (state.fillColor != color) {
            state.fillColor = color;
            onStateChange(getState());
        }
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        float corner = state.model == null ? 0 : state.model.cornerSize;
        float inset = state.strokeWidth / 2;
        rect.set(getBounds());
        rect.inset(inset, inset);
        if (state.fillColor != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(state.fillColor.getColorForState(getState(), state.fillColor.getDefaultColor()));
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (state.strokeColor != null && state.strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.strokeWidth);
            paint.setColor(state.strokeColor.getColorForState(getState(), state.strokeColor.getDefaultColor()));
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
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
}
