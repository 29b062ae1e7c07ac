/*
 * A static gate: the message reaches logcat at debug level only when enabled is true.
 */
package logging;

import android.util.Log;

/** Debug output that is written only while its switch is on. */
public final class DebugLog {
    public static void log(String message, boolean enabled) {
        if (enabled) Log.d("DebugLog", message);
    }
}
