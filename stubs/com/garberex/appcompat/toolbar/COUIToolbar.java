// Stand-in for the maker's COUI toolbar: the framework toolbar (title, navigation icon and its click).
package com.garberex.appcompat.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class COUIToolbar extends Toolbar {
    public COUIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
