/*
 * Supplies a view outline that follows a ShapeableImageView's shape. It lazily creates a
 * MaterialShapeDrawable from the view's l field and caches it in k. It then bounds that drawable
 * by the view's e rectangle, rounded to whole pixels, and copies the drawable's outline.
 */
package app.ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect clipRect;
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.clipRect = new Rect();
        this.view = shapeableImageView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        // With l null the outline is left as the caller passed it.
        if (shapeableImageView.l == null) {
            return;
        }
        if (shapeableImageView.k == null) {
            shapeableImageView.k = new MaterialShapeDrawable(shapeableImageView.l);
        }
        RectF rectF = shapeableImageView.e;
        // RectF.round rounds each edge to the nearest integer, so 10.4..20.6 becomes 10..21;
        // clipRect is reused across calls rather than allocated each time.
        rectF.round(this.clipRect);
        shapeableImageView.k.setBounds(this.clipRect);
        shapeableImageView.k.getOutline(outline);
    }
}
