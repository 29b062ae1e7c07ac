// Stand-in for the maker's density-independent length (a value in dp).
package com.garberex.component.pritevik.unit;

public final class Dp {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }
}
