// Stand-in for material's ShapeAppearanceModel: a rounded rectangle with one corner size.
package shape;

import android.content.Context;
import android.content.res.TypedArray;

public final class ShapeModel {
    public final float cornerSize;

    public ShapeModel(ShapeModelBuilder builder) {
        this.cornerSize = builder.cornerSize;
    }

    /** The corner size is android:radius of the overlay style, else of the appearance style, else the default. */
    public static ShapeModelBuilder builder(Context context, int appearanceResId, int overlayResId, FixedCornerSize defaultSize) {
        ShapeModelBuilder builder = new ShapeModelBuilder();
        builder.cornerSize = defaultSize.size;
        for (int resId : new int[] {appearanceResId, overlayResId}) {
            if (resId == 0) continue;
            TypedArray a = context.obtainStyledAttributes(resId, new int[] {android.R.attr.radius});
            builder.cornerSize = a.getDimension(0, builder.cornerSize);
            a.recycle();
        }
        return builder;
    }
}
