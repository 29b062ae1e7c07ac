// Stand-in for com.google.android.material.chip.Chip: a checkable compact button (e=its background shape drawable).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import chip.ChipOutlineDrawable;

public class Chip extends CheckBox {
    public ChipOutlineDrawable e;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
