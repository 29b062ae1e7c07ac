// Stand-in for the password-toggle end icon: f=its text field, q() marks the icon active while the password shows.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

public final class r_2 extends m_2 {
    public final EditText f;

    r_2(ImageButton endIcon, EditText field) {
        super(endIcon);
        this.f = field;
    }

    public final void q() {
        d.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
