// Stand-in for the widget library's collapsable app bar: updateSubtitle() lays the bar out again for a new subtitle.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

public class COUICollapsableAppBarLayout extends AppBarLayout {
    public COUICollapsableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateSubtitle() {
        requestLayout();
    }
}
