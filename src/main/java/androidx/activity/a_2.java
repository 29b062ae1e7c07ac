package androidx.activity;

import android.window.BackEvent;

/**
 * Creates {@link BackEvent} objects and reads their values.
 */
public final class a_2 {

    public static final a_2 a = new a_2();

    /**
     * Each method only forwards to the matching BackEvent constructor or getter, so a null event
     * throws.
     */
    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
