package com.oplus.ocar;

import android.os.Bundle;

import provider.ReadOnlyProvider;

/**
 * Stands in for the car app's (com.oplus.ocar) two providers: OCarEntryProvider answers getUserBehaviorInfo with
 * preferredMapApp, the running-mode provider answers getRunningMode with mode (1001 car cast, 1003 fusion), each from
 * what a test sets (null and 0 otherwise). Install it under both authorities, e.g. with Robolectric.setupContentProvider.
 */
public final class CarAppProvider extends ReadOnlyProvider {
    public static final String ENTRY_AUTHORITY = "com.oplus.ocar.OCarEntryProvider";
    public static final String MODE_AUTHORITY = "com.oplus.ocar.provider.OCarProvider";
    public static volatile String preferredMapApp;
    public static volatile int runningMode;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("getUserBehaviorInfo".equals(method)) {
            result.putString("preferredMapApp", preferredMapApp);
        } else if ("getRunningMode".equals(method)) {
            result.putInt("mode", runningMode);
        } else {
            return null;
        }
        return result;
    }
}
