/*
 * Owns one ActivityStackTracker, wired at construction to a new StackHolder that nothing else here
 * references.
 */
package lifecycle;

import routing.ActivityStackTracker;
import stack.StackHolder;

/** Epona's activity tracking: callbacks is registered with the Application by PrinodorProvider. */
public final class LifecycleTracker {
    public final ActivityStackTracker callbacks = new ActivityStackTracker(new StackHolder());
}
