// Stand-in for the maker's COUI check box: a framework check box whose state is 0 (unchecked), 1 (partly)
// or 2 (checked).
package com.garberex.appcompat.checkbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import java.util.concurrent.atomic.AtomicBoolean;

public class COUICheckBox extends CompoundButton {
    public static boolean DEBUG = false;
    /** Set once the styled box drawable has been loaded. */
    public final AtomicBoolean drawableLoaded = new AtomicBoolean();
    private int state;

    public COUICheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkboxStyle);
    }

    public static void applyButtonDrawable(COUICheckBox box, Drawable drawable) {
        box.setButtonDrawable(drawable);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        super.setChecked(state == 2);
        this.state = state;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        state = checked ? 2 : 0;
    }
}
