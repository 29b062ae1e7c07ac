// Stand-in for com.google.android.material.shape.AbsoluteCornerSize: a corner size in pixels.
package com.google.android.material.shape;

public final class AbsoluteCornerSize {
    public final float size;

    /**
     * The library's constructor takes a float.
     */
    public AbsoluteCornerSize(int size) {
        this.size = size;
    }
}
