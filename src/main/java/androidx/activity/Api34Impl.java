/*
 * Stateless wrapper around android.window.BackEvent that builds events and reads their four
 * values. BackEventCompat uses it to copy an event.
 */
package androidx.activity;

import android.window.BackEvent;

/**
 * Creates {@link BackEvent} objects and reads their values.
 */
public final class Api34Impl {

    /**
     * The class has no fields, so this one instance serves every caller.
     */
    public static final Api34Impl INSTANCE = new Api34Impl();

    /**
     * Each method only forwards to the matching BackEvent constructor or getter, so a null event
     * throws.
     */
    public final BackEvent createOnBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float progress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int swipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float touchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float touchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
