// Stand-in for the maker's COUI button: a framework button showing its text.
package com.garberex.appcompat.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

public class COUIButton extends Button {
    public COUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text, as a deferred text update runs it. */
    public static void b(COUIButton button, CharSequence text, TextView.BufferType type) {
        button.setText(text, type);
    }
}
