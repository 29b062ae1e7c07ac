/*
 * Gathers small static helpers. They cover string and int preferences in the app's private file, a
 * recursive accessibility-tree search for map-like nodes, and Gson parsing. They also run code on
 * the main thread, log, read the night mode and theme attributes, build rounded-rect paths and
 * place popup windows on screen. Every preference helper goes through getSharedPreferences2, so a
 * null context makes getters return the default and setters do nothing. Two static fields hold
 * shared objects: a logging profile listener and the current update offer.
 */
package app.travel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import app.update2.UpdateDialog;
import profile.ProfileResultListener;

/** The app's preferences, JSON, main thread, theme and window helpers. */
public final class AppUtils {
    /**
     * Bound to the main looper, so posted tasks always run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The profile installer's own diagnostics: they are logged. */
    public static final ProfileResultListener objectPool = new ProfileResultListener() {
        @Override
        public void onDiagnostic() {
            Log.d("ProfileInstaller", "diagnostic");
        }

        @Override
        public void onResult(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code + (data != null ? ": " + data : ""));
        }
    };

    /** The self-update offer the user is answering (BinderCache.onChoice). */
    public static UpdateDialog upgradeController;

    private AppUtils() {
    }

    /** The app's default preferences, or null without a context. */
    public static SharedPreferences getSharedPreferences2(Context context) {
        // The file name is the package name plus "_preferences", the name Android uses for default
        // preferences.
        return context == null ? null : context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        SharedPreferences preferences = getSharedPreferences2(context);
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void putStringPreference(Context context, String key, String value) {
        SharedPreferences preferences = getSharedPreferences2(context);
        if (preferences != null) {
            // apply writes in the background and returns at once, so a read right after sees the
            // in-memory value.
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * The default comes first in the argument order, unlike the string getter.
     */
    public static int getIntPreference(int defaultValue, Context context, String key) {
        SharedPreferences preferences = getSharedPreferences2(context);
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public static void putIntPreference(int value, Context context, String key) {
        SharedPreferences preferences = getSharedPreferences2(context);
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static void delayMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Setting the interrupt flag again lets the caller see the interrupt; the sleep just
            // ends early.
            Thread.currentThread().interrupt();
        }
    }

    /** The nodes under root, in tree order, whose view id, class or description names a map or a location. */
    public static List<AccessibilityNodeInfo> collectMapNodes(AccessibilityNodeInfo root) {
        List<AccessibilityNodeInfo> nodes = new ArrayList<>();
        // Also ends the recursion when getChild returns null.
        if (root == null) {
            return nodes;
        }
        // Null parts join as "null", and lowercasing makes the test case-insensitive; an id of
        // "mapView" matches.
        String names = (root.getViewIdResourceName() + " " + root.getClassName() + " " + root.getContentDescription()).toLowerCase(Locale.ROOT);
        // This is a plain substring test, so a name like "bitmap_icon" also matches.
        if (names.contains("map") || names.contains("location")) {
            nodes.add(root);
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            // Recursing depth-first keeps parents ahead of their children in the result.
            nodes.addAll(collectMapNodes(root.getChild(i)));
        }
        return nodes;
    }

    public static JsonElement parseJsonFromString(String json) {
        return JsonParser.parseString(json);
    }

    /** Runs the task at once on the main thread, else posts it there. */
    public static void runOnMainThread(Function0<?> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task runs before this returns; elsewhere it runs later. The
            // task's return value is dropped either way.
            task.invoke();
        } else {
            mainHandler.post(task::invoke);
        }
    }

    /** The push SDK's message statistics; they are logged. */
    public static void reportMessageStats(Context context, List<?> stats) {
        for (Object stat : stats) {
            // Each stat is logged through its toString.
            logDebug("mcssdk", context.getPackageName() + " stat: " + stat);
        }
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static boolean isNightMode(Context context) {
        // The mask picks out the night bits, so an undefined night mode counts as not night.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getThemeColor(Context context, int attr, int defaultColor) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            // Returns defaultColor when the theme does not define the attribute.
            return a.getColor(0, defaultColor);
        } finally {
            // Recycling in finally returns the TypedArray even if the read throws.
            a.recycle();
        }
    }

    public static float getThemeDimensionPixelSize(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            // Returns 0 when the attribute is missing; the int result is widened to float.
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** Adds the rect to the path, rounding the corners asked for (top-left, top-right, bottom-right, bottom-left). */
    public static void addSmoothCornerRect(Path path, RectF rect, float radius, boolean topLeft, boolean topRight,
                                           boolean bottomRight, boolean bottomLeft) {
        // A corner not asked for gets radius 0, which makes it square.
        float tl = topLeft ? radius : 0, tr = topRight ? radius : 0, br = bottomRight ? radius : 0, bl = bottomLeft ? radius : 0;
        // reset drops what the path held before, so the path ends up holding only this rect.
        path.reset();
        // The array holds x and y radii per corner in the order top-left, top-right, bottom-right,
        // bottom-left.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    }

    /** Places the window's top-left corner at the anchor's screen position plus the point and the offset. */
    public static void positionPopupWindow(Window window, View anchor, Point point, Point offset) {
        int[] location = new int[2];
        if (anchor != null) {
            // Without an anchor the location stays (0, 0), so the point and offset become
            // absolute.
            anchor.getLocationOnScreen(location);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        // Anchor at (100, 200), point (10, 20) and offset (5, 0) give x = 115 and y = 220; a null
        // point or offset adds 0.
        params.x = location[0] + (point != null ? point.x : 0) + (offset != null ? offset.x : 0);
        params.y = location[1] + (point != null ? point.y : 0) + (offset != null ? offset.y : 0);
        window.setAttributes(params);
    }
}
