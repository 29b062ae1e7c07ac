// Stand-in for material's MaterialShapeDrawable as an outline source: fills its bounds with the rounded rect of a
// ShapeModel and gives that shape as its outline; setAnimatedValue(f) = setInterpolation, scaling the corners
// (1 full, 0 square).
package shape;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public class ShapeOutlineDrawable extends ShapeDrawable {
    private final float cornerSize;

    public ShapeOutlineDrawable(ShapeModel model) {
        this.cornerSize = model.cornerSize;
        setAnimatedValue(1f);
    }

    public void setAnimatedValue(float value) {
        float[] radii = new float[8];
        Arrays.fill(radii, cornerSize * value);
        setShape(new RoundRectShape(radii, null, null));
    }
}
