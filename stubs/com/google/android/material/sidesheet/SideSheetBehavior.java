// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (i=its drag helper, h=state,
// c=setStateInternal).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.g_2;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public g_2 i;
    public int h = 5;

    public final void c(int state) {
        h = state;
    }
}
