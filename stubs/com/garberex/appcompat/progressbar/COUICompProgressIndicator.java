// Stand-in for the maker's COUI compound progress indicator: a spinning progress bar with an optional tips text.
package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class COUICompProgressIndicator extends LinearLayout {
    public final Context a;
    /** The tips view and its text. */
    public TextView c;
    public CharSequence e;
    /** Tips placement: 2 beside the bar, 3 or 4 below it. */
    public int d;
    /** Start margin (beside) and top/bottom margins (below) of the tips. */
    public int p, q, r;
    /** Tips at a fixed 12dp size. */
    public boolean f;

    public COUICompProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = context;
        addView(new ProgressBar(context));
    }
}
