/*
 * Keeps a shared stack of weak references to the app's live activities, fed by the application
 * lifecycle callbacks. Each created activity is pushed on top, and a destroyed one has its entry
 * taken out by identity. The stack belongs to the StackHolder passed in, and both changing
 * callbacks lock on that holder, so other code reading the stack should lock on the same object.
 * Only create and destroy events matter; the other callbacks do nothing.
 */
package routing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import stack.StackHolder;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared with other code; its monitor guards the stack in both changing callbacks.
     */
    public final StackHolder holder;

    public ActivityStackTracker(StackHolder stackHolder) {
        this.holder = stackHolder;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        StackHolder stackHolder = this.holder;
        synchronized (stackHolder) {
            // A null activity adds nothing. The references are weak, so an entry does not by
            // itself keep a finished activity in memory.
            if (activity != null) {
                ((Stack) stackHolder.stack).push(new WeakReference<>(activity));
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        StackHolder stackHolder = this.holder;
        synchronized (stackHolder) {
            if (activity != null) {
                int size = ((Stack) stackHolder.stack).size();
                // Remove the entry of the destroyed activity.
                while (true) {
                    // Scans from the top down. Matching is by instance, so with two live instances
                    // of one class the destroyed one's entry is removed.
                    size--;
                    if (size < 0) {
                        break;
                    }
                    try {
                        WeakReference weakReference = (WeakReference) ((Stack) stackHolder.stack).get(size);
                        // A null slot is skipped. An entry whose activity was already collected
                        // yields null, never equals the non-null activity, and stays in the stack.
                        if (weakReference != null) {
                            Activity trackedActivity = (Activity) weakReference.get();
                            if (trackedActivity == activity) {
                                ((Stack) stackHolder.stack).remove(size);
                                break;
                            }
                        } else {
                            continue;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
