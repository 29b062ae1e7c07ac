/*
 * Holds Function0 factories, each a lambda or constructor reference that builds its value only
 * when invoked. Factories that need a Context read it through DynamicDispatcher at call time, not
 * at class load. The class is never instantiated.
 */
package policy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import app.address.KeyTableAddressParser;
import app.address.check.CoroutineRegistry;
import app.travel.DynamicDispatcher;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/** The initializers of the app's lazy values. */
public final class DefaultPolicy {
    /** This app: resuming it ends a tracked page validly. */
    public static final Function0<String> WHITELIST_PACKAGE = () -> context().getPackageName();
    /** The home screen's package. */
    public static final Function0<String> LAUNCHER_PACKAGE = () -> {
        // Resolves which activity handles the home intent; MATCH_DEFAULT_ONLY limits this to
        // activities that declare the default category.
        ResolveInfo home = context().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
        // No home activity, or one without activityInfo, yields an empty string instead of null.
        return home == null || home.activityInfo == null ? "" : home.activityInfo.packageName;
    };
    /**
     * Each call builds a new insertion-ordered map wrapped for synchronized access. Iterating over
     * it still requires the caller to lock the map.
     */
    public static final Function0<Map<String, Object>> OBSERVER_MAP = () -> Collections.synchronizedMap(new LinkedHashMap<>());
    public static final Function0<CoroutineRegistry> COROUTINE_REGISTRY = CoroutineRegistry::new;
    /**
     * A copy-on-write list, so iterating never throws ConcurrentModificationException while other
     * threads add names.
     */
    public static final Function0<List<String>> PAGE_NAMES = CopyOnWriteArrayList::new;
    public static final Function0<KeyTableAddressParser> defaultParser = KeyTableAddressParser::new;
    /** The main-thread handler of the settings page. */
    public static final Function0<Handler> DEFAULT = () -> new Handler(Looper.getMainLooper());
    /** The two-letter type codes that end the keys of address parse paths. */
    public static final Function0<Map<String, String>> typeMapInitializer = () -> Map.of("ST", "String", "DB", "Double", "UR", "Uri", "JS", "Json");
    /** The shake listeners of ShakePerceptionImpl. */
    public static final Function0<List<Object>> shakeFactory = ArrayList::new;
    /** The app's one Gson. */
    public static final Function0<Gson> engineInitializer = Gson::new;

    private DefaultPolicy() {
    }

    private static Context context() {
        // Reads the shared dispatcher's value and casts it to Context each time a factory runs.
        return (Context) DynamicDispatcher.getInstance().value;
    }
}
