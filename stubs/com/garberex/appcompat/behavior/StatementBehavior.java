// Stand-in for the maker's COUI statement behavior: the scroll state that fades and narrows the divider b under a
// title as the content c scrolls (first visible child d at screen position e (g), fade over k..j by l, width over
// m..n by o from a - i to a (h the divider's layout params), p the alpha).
package com.garberex.appcompat.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class StatementBehavior extends CoordinatorLayout.Behavior<View> {
    public View b, c, d;
    public ViewGroup.LayoutParams h;
    public final int[] g = new int[2];
    public int a, e, f, i, j, k, l, m, n, o;
    public float p;
}
