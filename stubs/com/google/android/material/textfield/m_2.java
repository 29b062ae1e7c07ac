// Stand-in for com.google.android.material.textfield.EndIconDelegate: d is the end icon button.
package com.google.android.material.textfield;

import android.widget.ImageButton;

public class m_2 {
    public final ImageButton d;

    m_2(ImageButton endIcon) {
        this.d = endIcon;
    }
}
