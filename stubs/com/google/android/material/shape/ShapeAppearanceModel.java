// Stand-in for com.google.android.material.shape.ShapeAppearanceModel: a rounded rectangle with one corner size,
// made from its Builder.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.TypedArray;

public final class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(Builder builder) {
        this.cornerSize = builder.cornerSize;
    }

    /** The corner size is android:radius of the overlay style, else of the appearance style, else the default. */
    public static Builder builder(Context context, int appearanceResId, int overlayResId, AbsoluteCornerSize defaultSize) {
        Builder builder = new Builder();
        builder.cornerSize = defaultSize.size;
        for (int resId : new int[] {appearanceResId, overlayResId}) {
            if (resId == 0) continue;
            // Reads android:radius, unlike the library, which reads its own cornerSize attributes,
            // including one for each corner.
            TypedArray a = context.obtainStyledAttributes(resId, new int[] {android.R.attr.radius});
            builder.cornerSize = a.getDimension(0, builder.cornerSize);
            a.recycle();
        }
        return builder;
    }

    /** The corner size before the model is made. */
    public static final class Builder {
        public float cornerSize;
    }
}
