// Stand-in for the dropdown end icon: h=its text field, m=dropdown shown, t(shown) turns the arrow, u() opens or
// closes the dropdown.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

public final class i_2 extends m_2 {
    public final AutoCompleteTextView h;
    public boolean m;

    i_2(ImageButton endIcon, AutoCompleteTextView field) {
        super(endIcon);
        this.h = field;
    }

    public final void t(boolean shown) {
        d.setRotation(shown ? 180f : 0f);
    }

    public final void u() {
        if (h.isPopupShowing()) h.dismissDropDown();
        else h.showDropDown();
    }
}
