// Stand-in for the maker's COUI floating button: a frame holding the main button, with its
// press scale, the running scale animator and whether a press gives haptic feedback.
package com.garberex.appcompat.floatingactionbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class COUIFloatingButton extends FrameLayout {
    public boolean hapticFeedbackEnabled = true;
    public float currentScale = 1;
    public ValueAnimator scaleAnimator;
    public final View mainButton;

    public COUIFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainButton = new ImageButton(context);
        addView(mainButton);
    }
}
