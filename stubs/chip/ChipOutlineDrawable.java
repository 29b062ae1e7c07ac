// Stand-in for material's ChipDrawable, the chip's background shape: a MaterialShapeDrawable (see ShapeOutlineDrawable).
package chip;

import shape.ShapeModel;
import shape.ShapeOutlineDrawable;

public class ChipOutlineDrawable extends ShapeOutlineDrawable {
    public ChipOutlineDrawable(ShapeModel model) {
        super(model);
    }
}
