// Stand-in for the maker's COUI statement scroller: a scroll view with a minimum height.
package com.garberex.appcompat.statement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class COUIMaxHeightScrollView extends ScrollView {
    public COUIMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinHeight(int minHeight) {
        setMinimumHeight(minHeight);
    }
}
