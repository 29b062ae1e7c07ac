// Stand-in for the maker's window size class over both sides: the class of the shorter side (below 600dp
// Compact, below 840dp Medium, else Expanded).
package com.garberex.component.pritevik.window;

import com.garberex.component.pritevik.unit.Dp;

public final class WindowTotalSizeClass {
    public static final WindowTotalSizeClass Compact = new WindowTotalSizeClass();
    public static final WindowTotalSizeClass Medium = new WindowTotalSizeClass();
    public static final WindowTotalSizeClass Expanded = new WindowTotalSizeClass();
    public static final Companion Companion = new Companion();

    private WindowTotalSizeClass() {
    }

    public static final class Companion {
        private Companion() {
        }

        public WindowTotalSizeClass fromWidthAndHeight(Dp width, Dp height) {
            float side = Math.min(width.value, height.value);
            return side < 600 ? Compact : side < 840 ? Medium : Expanded;
        }
    }
}
