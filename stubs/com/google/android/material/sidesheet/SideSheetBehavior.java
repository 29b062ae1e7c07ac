// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (viewDragHelper=its drag helper, h=state,
// c=setStateInternal).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewDragHelper viewDragHelper;
    public int h = 5;

    public final void c(int state) {
        // Only stores the state, while the library also notifies its callbacks.
        h = state;
    }
}
