package support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * Stands in for R8-merged statics: the material theme helpers resolveOrThrow (u0) and getColorStateList
 * (D), under those names.
 */
public final class MaterialThemes {
    public static TypedValue resolveOrThrow(int attr, Context context, String component) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(component + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int id = attributes.hasValue(index) ? attributes.getResourceId(index, 0) : 0;
        // Loads the list with Context.getColorStateList, where Material's MaterialResources goes
        // through AppCompatResources.getColorStateList.
        ColorStateList colors = id != 0 ? context.getColorStateList(id) : null;
        return colors != null ? colors : attributes.getColorStateList(index);
    }
}
