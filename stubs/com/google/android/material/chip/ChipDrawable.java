// Stand-in for com.google.android.material.chip.ChipDrawable, the chip's background shape: a MaterialShapeDrawable.
package com.google.android.material.chip;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ChipDrawable extends MaterialShapeDrawable {
    public ChipDrawable(ShapeAppearanceModel model) {
        super(model);
    }
}
