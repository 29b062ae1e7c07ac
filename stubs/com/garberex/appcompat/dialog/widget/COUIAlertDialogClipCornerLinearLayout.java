// Stand-in for the maker's COUI dialog layout whose corners are clipped by an outline: a plain linear layout.
package com.garberex.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUIAlertDialogClipCornerLinearLayout extends LinearLayout {
    public COUIAlertDialogClipCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
