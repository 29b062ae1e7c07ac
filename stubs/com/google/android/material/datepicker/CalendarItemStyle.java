// Stand-in for com.google.android.material.datepicker.CalendarItemStyle.create: the item style as a context
// themed with it, from which its attributes are read.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class CalendarItemStyle {
    public static Object create(Context context, int styleResId) {
        if (styleResId == 0) throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        // The library returns a CalendarItemStyle, not a themed context.
        return new ContextThemeWrapper(context, styleResId);
    }
}
