// Stand-in for com.google.android.material.badge.BadgeState: the saved state of a badge.
package com.google.android.material.badge;

import android.os.Parcel;

public final class BadgeState {
    public static final class State {
        private final int backgroundColor;
        private final int badgeTextColor;
        private final int alpha;
        private final int number;

        /**
         * Reads four ints; the library parcels many more fields.
         */
        public State(Parcel in) {
            backgroundColor = in.readInt();
            badgeTextColor = in.readInt();
            alpha = in.readInt();
            number = in.readInt();
        }
    }
}
