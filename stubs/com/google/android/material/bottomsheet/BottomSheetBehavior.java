// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: n(view, state, releasing)=startSettling
// moves the sheet to the place of that state (3 expanded, 4 collapsed to its peek height, 5 hidden); materialShapeDrawable=the sheet's shape drawable.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public MaterialShapeDrawable materialShapeDrawable;
    int peekHeight;
    int state = 4;

    public final void n(View child, int state, boolean isReleasingView) {
        int parentHeight = ((View) child.getParent()).getHeight();
        int top = state == 3 ? Math.max(0, parentHeight - child.getHeight()) : state == 5 ? parentHeight : parentHeight - peekHeight;
        // Moves the sheet at once and ignores isReleasingView; the library settles it with an
        // animation.
        child.offsetTopAndBottom(top - child.getTop());
        this.state = state;
    }
}
