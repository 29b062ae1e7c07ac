// Stand-in for the COUI page indicator's current position (page index plus offset toward the next page).
package com.garberex.appcompat.indicator;

import android.view.View;

public class PositionHolder {
    public float offset;
    public int index;
    private final View view;

    public PositionHolder(View view) {
        this.view = view;
    }

    public void setPosition(float offset, int index) {
        this.offset = offset;
        this.index = index;
        view.invalidate();
    }
}
