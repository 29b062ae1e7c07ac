/*
 * Static helpers over Android system services, sharing no state beyond the toast and one
 * supervisor coroutine scope created when the class loads. Several helpers take their context from
 * DynamicDispatcher's value rather than a parameter, so they rely on it being set; parseDisplayId
 * skips its task search without it. The task helpers scan getRunningTasks and match a task's top
 * activity class name against a page name. The rest read theme attributes, blend colours, edit the
 * accessibility setting, and fetch fonts from a font provider after comparing its signing
 * certificates.
 */
package device;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.travel.DynamicDispatcher;

import config.AppKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/** Device state (tasks, displays, car mode, sensors, settings), the shared toast and scope, and theme colours. */
public final class DeviceUtils {
    /** The one toast of the app, made by EngineApplication and the preference screens. */
    public static Toast toast;
    /**
     * Created once at class load, so every caller of getScope shares it; createScope makes a new,
     * separate scope on each call.
     */
    private static final CoroutineScope scope = createScope();

    private DeviceUtils() {
    }

    /** The app's coroutine scope; a failed child does not cancel the others. */
    public static CoroutineScope getScope() {
        return scope;
    }

    public static CoroutineScope createScope() {
        // A SupervisorJob with a null parent is a root job, so this scope is cancelled only
        // through its own job.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    }

    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(Context context) {
        // Asks for as many tasks as the system will give; a null list becomes an empty one so
        // callers can iterate without checks.
        List<ActivityManager.RunningTaskInfo> tasks = context.getSystemService(ActivityManager.class).getRunningTasks(Integer.MAX_VALUE);
        return tasks == null ? new ArrayList<>() : tasks;
    }

    /** The text after the prefix up to the next space, comma or brace; null without the prefix. */
    public static String getValueAfter(String text, String prefix) {
        // A null text behaves like a missing prefix; only the first occurrence of the prefix is
        // used.
        int start = text == null ? -1 : text.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = start;
        // Stops at a space, a comma, a closing brace or the end of the text. For example, the text
        // "Task{id=3 displayId=12, x}" with the prefix "displayId=" gives "12".
        while (end < text.length() && " ,}".indexOf(text.charAt(end)) < 0) {
            end++;
        }
        return text.substring(start, end);
    }

    /** The display id written as "displayId=N" in the text, else that of the running task showing the page of that name, else null. */
    public static Integer parseDisplayId(String text) {
        try {
            String value = getValueAfter(text, "displayId=");
            Context context = (Context) DynamicDispatcher.getInstance().value;
            // With no displayId field, the whole text is taken as an activity class name, and the
            // first task whose top activity matches decides the result.
            if (value == null && context != null) {
                for (ActivityManager.RunningTaskInfo task : getRunningTasks(context)) {
                    if (task.topActivity != null && task.topActivity.getClassName().equals(text)) {
                        return task.getDisplayId();
                    }
                }
            }
            // A value that is not an integer, such as 12a, is caught below and gives null.
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the activity is no longer on top of any task of the display. */
    public static boolean isActivityExited(int displayId, String pageName) {
        // The first task on that display topped by the page shows it is still there; an empty task
        // list reports the page as exited.
        for (ActivityManager.RunningTaskInfo task : getRunningTasks((Context) DynamicDispatcher.getInstance().value)) {
            if (task.getDisplayId() == displayId && task.topActivity != null && pageName.equals(task.topActivity.getClassName())) {
                return false;
            }
        }
        return true;
    }

    /** A whitelisted page has an address; any other page only if its intent carries data or extras. */
    public static boolean hasAddress(int whitelisted, Intent intent, String pageName) {
        // For example, whitelisted 0 with an intent that carries only an action, and no data or
        // extras, gives false; a null intent also gives false.
        return whitelisted != 0 || intent != null && (intent.getData() != null || intent.getExtras() != null);
    }

    /** Whether the car app offers its ability (navigation) service. */
    public static boolean supportsOcarNavigation(Context context) {
        String ocar = AppKeys.getPackageName("OCAR");
        // True only when the OCAR package is known and resolves at least one service for that
        // action.
        return ocar != null && !context.getPackageManager()
                .queryIntentServices(new Intent("com.oplus.ocar.ability.service.startservice").setPackage(ocar), 0).isEmpty();
    }

    public static boolean isCarScreenMode(Context context) {
        return context.getSystemService(UiModeManager.class).getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }

    /** A car screen is a presentation display besides the phone's own. */
    public static boolean isCarConnected(Context context) {
        return context.getSystemService(DisplayManager.class).getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0;
    }

    public static boolean isShakeAvailable(Context context) {
        // Shake needs only an accelerometer; no other sensor is checked.
        return context.getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public static int getScreenWidth(Context context) {
        // Maximum window metrics give the largest bounds the window could take, so a split window
        // still reports the full width.
        return context.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds().width();
    }

    /** Adds or removes the service in the enabled accessibility services; returns whether the setting was written. */
    public static boolean setAccessibilityServiceEnabled(Context context, ComponentName service, boolean enabled) {
        ContentResolver resolver = context.getContentResolver();
        // The setting holds colon-separated component names; null or empty means no service is
        // enabled.
        String current = Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        Set<String> services = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(current)) {
            // A LinkedHashSet keeps the other services in their stored order and drops duplicates.
            services.addAll(Arrays.asList(current.split(":")));
        }
        // Both the short and the full flattened names are removed, so whichever form was stored,
        // the service appears at most once afterwards, in full form.
        services.remove(service.flattenToShortString());
        services.remove(service.flattenToString());
        if (enabled) {
            services.add(service.flattenToString());
            // Enabling also turns on the accessibility master switch; disabling leaves that switch
            // on even when no service remains.
            Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        }
        // When the last service is removed, an empty string is written.
        return Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, TextUtils.join(":", services));
    }

    public static void logError(String message) {
        Log.e("mcssdk", message);
    }

    public static void logDebug(String message) {
        Log.d("mcssdk", message);
    }

    /** The colour list at the index, from its colour resource when it names one. */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        // A resource id of 0 means the value is not a reference, so the colour comes straight from
        // the typed array.
        int id = a.hasValue(index) ? a.getResourceId(index, 0) : 0;
        ColorStateList colors = id != 0 ? context.getColorStateList(id) : null;
        return colors != null ? colors : a.getColorStateList(index);
    }

    /** Wraps the context in the theme that the view's android:theme (or its default style) names. */
    public static Context wrapThemeContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads only android:theme, falling back to the default style attribute and resource when
        // the attributes lack it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.theme}, defStyleAttr, defStyleRes);
        int theme = a.getResourceId(0, 0);
        // Recycled before the wrapper is built, since only the theme id is needed.
        a.recycle();
        // Without a theme, the caller's context is returned unwrapped.
        return theme == 0 ? context : new ContextThemeWrapper(context, theme);
    }

    /** The colour the view's theme gives the attribute. */
    public static int resolveColorAttr(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no color attribute " + view.getResources().getResourceName(attr));
        }
        // A reference yields the resource's colour under the context's theme; an inline colour
        // sits in data.
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** The overlay colour, its alpha scaled by alpha, laid over the background. */
    public static int compositeColor(int background, float alpha, int overlay) {
        // fa is the overlay's effective alpha and ba the background's, both from 0 to 1; a is
        // their combined source-over alpha.
        float fa = Color.alpha(overlay) * alpha / 255f;
        float ba = Color.alpha(background) / 255f;
        float a = fa + ba * (1 - fa);
        // When both layers are transparent, dividing by a would give NaN channels, so plain
        // transparent is returned.
        if (a == 0) {
            return Color.TRANSPARENT;
        }
        // Each channel is the alpha-weighted mix divided by a. For example, an opaque white
        // background under an opaque black overlay at alpha 0.5 gives fa 0.5, ba 1, a 1 and red
        // (0*0.5 + 255*0.5)/1 = 127.5, rounded to 128: opaque mid grey.
        return Color.argb(Math.round(a * 255),
                Math.round((Color.red(overlay) * fa + Color.red(background) * ba * (1 - fa)) / a),
                Math.round((Color.green(overlay) * fa + Color.green(background) * ba * (1 - fa)) / a),
                Math.round((Color.blue(overlay) * fa + Color.blue(background) * ba * (1 - fa)) / a));
    }

    /**
     * Asks the font request's provider for its fonts: l_2(0, FontEntry[]), or l_2(1, null) when the provider's
     * signatures match none of the request's certificate sets.
     */
    public static androidx.appcompat.app.l_2 fetchFonts(Context context, app.runner.CalendarItemStyle request)
            throws android.content.pm.PackageManager.NameNotFoundException {
        android.content.pm.PackageManager pm = context.getPackageManager();
        // The request's fields hold the provider authority in recyclerView, its package in
        // stateColors, the certificate sets in data and the query in layoutManager.
        String authority = (String) request.recyclerView;
        android.content.pm.ProviderInfo provider = pm.resolveContentProvider(authority, 0);
        // An authority that resolves to no provider, or to one in another package, throws rather
        // than returning code 1.
        if (provider == null || !provider.packageName.equals(request.stateColors)) {
            throw new android.content.pm.PackageManager.NameNotFoundException("No provider " + authority + " in " + request.stateColors);
        }
        // The provider's signatures and each expected set are sorted with the same comparator, so
        // the order of certificates does not matter.
        app.runner.SignatureComparator order = new app.runner.SignatureComparator(0);
        List<byte[]> signatures = new ArrayList<>();
        for (android.content.pm.Signature signature : pm.getPackageInfo(provider.packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures) {
            signatures.add(signature.toByteArray());
        }
        signatures.sort(order);
        boolean trusted = false;
        // A set matches only if it has the same count and the same bytes pairwise as the
        // provider's signatures, and one matching set is enough. For example, a provider signed by
        // A and B matches the set [B, A] but not [A].
        for (Object set : (List<?>) request.data) {
            List<byte[]> expected = new ArrayList<>((List<byte[]>) set);
            expected.sort(order);
            boolean same = expected.size() == signatures.size();
            for (int i = 0; same && i < expected.size(); i++) same = Arrays.equals(expected.get(i), signatures.get(i));
            trusted |= same;
        }
        if (!trusted) {
            return new androidx.appcompat.app.l_2(1, null);
        }
        // Rows with a file id column are addressed by that id under the base URI's file path; rows
        // without one are addressed by _ID under the base URI.
        android.net.Uri base = new android.net.Uri.Builder().scheme("content").authority(authority).build();
        android.net.Uri files = base.buildUpon().appendPath("file").build();
        List<app.runner.FontEntry> fonts = new ArrayList<>();
        // The query string is passed as the selection argument; a null cursor gives an empty font
        // list, still with code 0.
        try (android.database.Cursor c = context.getContentResolver().query(base, null, "query = ?", new String[]{(String) request.layoutManager}, null)) {
            while (c != null && c.moveToNext()) {
                // Column indexes are looked up on every row; a missing column gives -1, which
                // selects the default below.
                int file = c.getColumnIndex(android.provider.FontsContract.Columns.FILE_ID);
                int code = c.getColumnIndex(android.provider.FontsContract.Columns.RESULT_CODE);
                int ttc = c.getColumnIndex(android.provider.FontsContract.Columns.TTC_INDEX);
                int weight = c.getColumnIndex(android.provider.FontsContract.Columns.WEIGHT);
                int italic = c.getColumnIndex(android.provider.FontsContract.Columns.ITALIC);
                android.net.Uri uri = file == -1
                        ? android.content.ContentUris.withAppendedId(base, c.getLong(c.getColumnIndex(android.provider.BaseColumns._ID)))
                        : android.content.ContentUris.withAppendedId(files, c.getLong(file));
                // Missing columns default to TTC index 0, weight 400, not italic and result code
                // 0.
                fonts.add(new app.runner.FontEntry(uri, ttc == -1 ? 0 : c.getInt(ttc), weight == -1 ? 400 : c.getInt(weight),
                        italic != -1 && c.getInt(italic) == 1, code == -1 ? 0 : c.getInt(code)));
            }
        }
        return new androidx.appcompat.app.l_2(0, fonts.toArray(new app.runner.FontEntry[0]));
    }
}
