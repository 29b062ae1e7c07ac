// Stand-in for the maker's COUI floating button (obfuscated): a frame holding the main button g, with its
// press scale d, the running scale animator e and whether a press gives haptic feedback (a).
package com.garberex.appcompat.floatingactionbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class j_2 extends FrameLayout {
    public static int l;
    public boolean a = true;
    public float d = 1;
    public ValueAnimator e;
    public final View g;

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        g = new ImageButton(context);
        addView(g);
    }
}
