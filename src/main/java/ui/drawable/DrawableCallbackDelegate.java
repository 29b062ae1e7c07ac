/*
 * Routes a child drawable's invalidate, schedule and unschedule requests to another object chosen
 * by mode.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

import graphics.HostDrawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    /**
     * Not final, so the target can be replaced after construction.
     */
    public Object target;
    public final int mode;

    /**
     * This constructor fixes mode at 1, so requests go to the given HostDrawable's own
     * invalidateSelf, scheduleSelf and unscheduleSelf, which pass them on to the host's callback.
     */
    public DrawableCallbackDelegate(HostDrawable drawable) {
        this.mode = 1;
        this.target = drawable;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                ((HostDrawable) target).invalidateSelf();
                break;
            }
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long delayMillis) {
        switch (mode) {
            case 0: {
                // In mode 0 the target is treated as a Drawable.Callback, and the request is
                // dropped when that target is null. Invalidation does nothing in this mode.
                Drawable.Callback callback = (Drawable.Callback) target;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, delayMillis);
                }
                break;
            }
            default: {
                ((HostDrawable) target).scheduleSelf(runnable, delayMillis);
                break;
            }
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (mode) {
            case 0: {
                Drawable.Callback callback = (Drawable.Callback) target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                }
                break;
            }
            default: {
                ((HostDrawable) target).unscheduleSelf(runnable);
                break;
            }
        }
    }
}
