/*
 * A helper that cannot be instantiated: debug messages and warnings with a throwable both go to
 * logcat under one fixed tag.
 */
package logging;

import android.util.Log;

/** The animation library's log. */
public final class EffectLogger {
    private static final String TAG = "EffectiveAnimation";

    private EffectLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable thrown) {
        Log.w(TAG, message, thrown);
    }
}
