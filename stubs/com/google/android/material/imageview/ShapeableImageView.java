// Stand-in for com.google.android.material.imageview.ShapeableImageView (e=the bounds its shape is drawn in, l=its
// ShapeAppearanceModel, k=the drawable giving its outline).
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeableImageView extends ImageView {
    public final RectF e = new RectF();
    public ShapeAppearanceModel l;
    public MaterialShapeDrawable k;

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only records the padded bounds, unlike the library view, which also clips its image to
        // the shape.
        e.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
