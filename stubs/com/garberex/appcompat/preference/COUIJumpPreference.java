// Stand-in for the maker's COUI jump preference: a preference row that leads elsewhere when clicked.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

public class COUIJumpPreference extends COUIPreference {
    public COUIJumpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
