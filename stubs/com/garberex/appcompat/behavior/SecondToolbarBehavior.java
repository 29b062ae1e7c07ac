// Stand-in for the maker's COUI second toolbar behavior. The stand-in coordinator layout attaches no views to its
// behaviors, so there is no toolbar divider for a scroll (onListScroll()) to update.
package com.garberex.appcompat.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SecondToolbarBehavior extends CoordinatorLayout.Behavior<View> {
    public void onListScroll() {
    }
}
