// Stand-in for the maker's window width class: Compact below 600dp, Medium below 840dp, else Expanded.
package com.garberex.component.pritevik.window;

import com.garberex.component.pritevik.unit.Dp;

public final class WindowWidthSizeClass {
    public static final WindowWidthSizeClass Compact = new WindowWidthSizeClass();
    public static final WindowWidthSizeClass Medium = new WindowWidthSizeClass();
    public static final WindowWidthSizeClass Expanded = new WindowWidthSizeClass();
    public static final Companion Companion = new Companion();

    private WindowWidthSizeClass() {
    }

    public static final class Companion {
        private Companion() {
        }

        public WindowWidthSizeClass fromWidth(Dp width) {
            return width.value < 600 ? Compact : width.value < 840 ? Medium : Expanded;
        }
    }
}
