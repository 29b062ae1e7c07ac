// Stand-in for com.google.android.material.chip.Chip: a checkable compact button (chipDrawable=its background shape drawable).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    /**
     * Null here; the library's Chip creates it.
     */
    public ChipDrawable chipDrawable;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
