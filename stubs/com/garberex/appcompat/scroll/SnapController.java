// Stand-in for the widget library's snap helper of COUIRecyclerView: snaps the child nearest the start edge to it.
package com.garberex.appcompat.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapController {
    /** 0 = no snapping. */
    public int snapMode;
    private final RecyclerView view;

    public SnapController(RecyclerView view) {
        this.view = view;
    }

    public void snapToTarget() {
        boolean horizontal = view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
        int start = horizontal ? view.getPaddingLeft() : view.getPaddingTop();
        Integer best = null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = view.getChildAt(i);
            int d = (horizontal ? child.getLeft() : child.getTop()) - start;
            if (best == null || Math.abs(d) < Math.abs(best)) best = d;
        }
        if (best != null && best != 0) view.smoothScrollBy(horizontal ? best : 0, horizontal ? 0 : best);
    }
}
