// Stand-in for material's MaterialShapeDrawable state: the shape, fill and stroke it paints.
package shape;

import android.content.res.ColorStateList;

public final class ShapeDrawableState {
    public ShapeModel model;
    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public float strokeWidth;
}
