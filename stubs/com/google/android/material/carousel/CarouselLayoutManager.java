// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: r0() lays the carousel out again.
package com.google.android.material.carousel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Extends LinearLayoutManager; the library's extends RecyclerView.LayoutManager directly.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public final void r0() {
        View first = getChildAt(0);
        if (first != null) ((View) first.getParent()).requestLayout();
    }
}
