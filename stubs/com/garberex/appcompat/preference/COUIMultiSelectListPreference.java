// Stand-in for the maker's COUI multi-select list preference: a preference row that keeps where it was last touched
// (touchPoint), where the real one anchors its popup.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

public class COUIMultiSelectListPreference extends COUIPreference {
    public final Point touchPoint = new Point();

    public COUIMultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
