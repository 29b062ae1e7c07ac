// Stand-in for the sheets' StateSettlingTracker (b=target state, c=settle step posted, e=its behavior;
// a=continueSettlingToState).
package com.google.android.material.bottomsheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class d_2 {
    public int b;
    public boolean c;
    public final Object e;

    d_2(Object behavior) {
        this.e = behavior;
    }

    public final void a(int targetState) {
        b = targetState;
        ((SideSheetBehavior) e).c(targetState);
    }
}
