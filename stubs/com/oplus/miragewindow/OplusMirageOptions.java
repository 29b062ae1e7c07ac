// Stand-in for the platform's mirage window options: the values OplusMirageWindowManager reads, carried in a Bundle.
package com.oplus.miragewindow;

import android.os.Bundle;

public class OplusMirageOptions {
    static final String CAST_MODE = "castMode";
    static final String WIDTH = "displayWidth";
    static final String HEIGHT = "displayHeight";
    static final String DISPLAY_ID = "displayId";
    static final String MOVE_TO_FRONT = "moveToFront";
    private final Bundle bundle = new Bundle();

    public static OplusMirageOptions makeBasic() {
        return new OplusMirageOptions();
    }

    public OplusMirageOptions setCastMode(int mode) {
        bundle.putInt(CAST_MODE, mode);
        return this;
    }

    public OplusMirageOptions setDisplayWidth(int width) {
        bundle.putInt(WIDTH, width);
        return this;
    }

    public OplusMirageOptions setDisplayHeight(int height) {
        bundle.putInt(HEIGHT, height);
        return this;
    }

    public OplusMirageOptions setDisplayId(int displayId) {
        bundle.putInt(DISPLAY_ID, displayId);
        return this;
    }

    public OplusMirageOptions setMoveToFront(boolean moveToFront) {
        bundle.putBoolean(MOVE_TO_FRONT, moveToFront);
        return this;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
