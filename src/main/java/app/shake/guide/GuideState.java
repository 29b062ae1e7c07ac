/*
 * Static state shared by the shake guide code: pending page, main-thread handler and state flag.
 */
package app.shake.guide;

import android.os.Handler;
import android.os.Looper;

public abstract class GuideState {
    public static String currentPage;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static int state = 1;
}
