/*
 * Debug and error logging that is switched on by the persist.sys.assert.panic system property;
 * when the property is false, both methods log nothing.
 */
package app.log;

import android.os.SystemProperties;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AssertLog {

    /**
     * Read once when the class is initialized, so later changes to the property are not seen
     * unless this field is reassigned.
     */
    public static boolean panicEnabled = isPanicEnabled();
    public static final AtomicBoolean warned = new AtomicBoolean(false);
    public static volatile AssertLog instance;

    public static void debug(String tag, String msg, Object... args)
    {
        if(panicEnabled)
        {
            // Formatting runs only when arguments are given, so a message containing % with no
            // arguments is logged unchanged.
            if (args.length > 0)
                msg = String.format(msg, args);

            Log.d(tag, msg);
        }

    }

    public static void error(String tag, String msg, Object... args)
    {
        if(panicEnabled)
        {
            // A null message is logged as an empty string; debug has no such guard.
            if (msg == null) {
                msg = "";
            } else if (args.length > 0) {
                msg = String.format(msg, args);
            }

            Log.e(tag, msg);
        }
    }

    public static boolean isPanicEnabled()
    {
        return SystemProperties.getBoolean("persist.sys.assert.panic",false);
    }

}
