// Stand-in for the clear-text end icon: i=its text field, t(visible) shows or hides the icon, q() shows it only
// while there is text.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public final class c_2 extends m_2 {
    public final EditText i;

    c_2(ImageButton endIcon, EditText field) {
        super(endIcon);
        this.i = field;
    }

    public final void t(boolean visible) {
        d.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void q() {
        t(i.getText().length() > 0);
    }
}
