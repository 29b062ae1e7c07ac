/*
 * Immutable snapshot of a BackEvent's touch position, progress and swipe edge, read through
 * Api34Impl when it is constructed.
 */
package androidx.activity;

import android.window.BackEvent;

/**
 * Copy of the values of a {@link BackEvent}.
 */
public final class BackEventCompat {
    /** Progress of the back gesture. */
    public final float c;
    /** Edge the swipe started from. */
    public final int d;

    /** Touch x coordinate. */
    public final float a;
    /** Touch y coordinate. */
    public final float b;

    /**
     * Values are read once here, so later changes to the passed event never show in this copy.
     */
    public BackEventCompat(BackEvent backEvent) {
        // All four getters run before any field is assigned, so a getter that throws leaves no
        // partly built object.
        Api34Impl backEventHelper = Api34Impl.INSTANCE;
        float touchX = backEventHelper.touchX(backEvent);
        float touchY = backEventHelper.touchY(backEvent);
        float progress = backEventHelper.progress(backEvent);
        int swipeEdge = backEventHelper.swipeEdge(backEvent);
        this.a = touchX;
        this.b = touchY;
        this.c = progress;
        this.d = swipeEdge;
    }

    @Override
    public String toString() {
        // Lists fields as touchX, touchY, progress, swipeEdge.
        return "BackEventCompat{"
                + "touchX=" + a + ", "
                + "touchY=" + b + ", "
                + "progress=" + c + ", "
                + "swipeEdge=" + d + '}';
    }
}
