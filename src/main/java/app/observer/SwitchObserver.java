/*
 * Groups the packages and activity paths that one listener watches, and exposes the two lists
 * through the ListenerGroup getters.
 */
package app.observer;

import app.listener.ActivitySwitchListener;

import group.ListenerGroup;

import java.util.List;

/** One listener group of an app-switch monitor: the packages and pages it watches, and its listener. */
public final class SwitchObserver implements ListenerGroup {
    /**
     * Both lists are raw and kept by reference, so edits the caller makes after construction show
     * through the getters.
     */
    public List packageNames;
    public List activityPaths;
    public ActivitySwitchListener listener;

    public SwitchObserver(List packageNames, List activityPaths, ActivitySwitchListener listener) {
        this.packageNames = packageNames;
        this.activityPaths = activityPaths;
        this.listener = listener;
    }

    @Override
    public List getPackageNames() {
        return packageNames;
    }

    @Override
    public List getActivityPaths() {
        return activityPaths;
    }
}
