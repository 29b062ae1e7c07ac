// Stand-in for com.google.android.material.textfield.TextInputLayout (d=its end icon area, u0=its hint animator).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.CollapsingTextHelper;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout d;
    public final CollapsingTextHelper u0;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The library draws the hint on its own canvas, while this stub adds a TextView.
        TextView hint = new TextView(context);
        addView(hint);
        d = new FrameLayout(context);
        addView(d);
        float size = hint.getTextSize();
        u0 = new CollapsingTextHelper(hint, size, size * 0.75f);
    }
}
