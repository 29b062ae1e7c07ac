/*
 * Keeps three remote configs in volatile statics: the rus config, the perception config and the
 * security package table. load fills them from the ROM update provider row whose filtername is the
 * config name, then tells each listener whose key that config holds its value as text. get waits
 * on lock for up to 3 s while configLoaded is false before reading the rus or perception config;
 * the security table is loaded on its first get instead. addListener replays the current value at
 * once, so a listener may register before or after a load.
 */
package config;

import android.content.Context;
import android.database.Cursor;

import app.config.ConfigEntry;
import app.rus.RusUtil;
import app.travel.DynamicDispatcher;
import app.travel.util.TravelLog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oplus.travelengine.aspectj.TaskRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remote (RUS) configs. The ROM update provider's copy of a config wins; until it has one, the
 * rus and perception configs come from the app's assets. Readers wait for the first load.
 */
public final class ConfigData {
    public static final ConfigData INSTANCE = new ConfigData();
    public static final String RUS = "app_travelengine_rus_config";
    public static final String PERCEPTION = "app_travelengine_perception_config";
    public static final String SECURITY = "security_package_name_config";
    /**
     * Monitor that get waits on; by Object.wait rules the wait ends after 3 s unless something
     * notifies this lock first.
     */
    public static final Object lock = new Object();
    public static volatile JsonObject ruConfig;
    public static volatile JsonObject perceptionConfig;
    public static volatile JsonObject securityConfig;
    /**
     * While false, every get of the rus or perception config blocks for up to 3 s. load also runs
     * a TaskRunnable(1) before querying, except for the security table.
     */
    public static volatile boolean configLoaded;
    /**
     * Keyed by config key, not config name, and guarded by synchronizing on the map itself.
     * addListener and removeListener take only this lock, not the class monitor that load holds.
     */
    private static final Map<String, List<ConfigEntry>> listeners = new HashMap<>();

    /**
     * Loads one config (RusUtil.loadRusData's thread) and tells the listeners of its keys. A config
     * the provider lacks or cannot parse keeps its last value.
     */
    public static synchronized void load(Context context, String name) {
        if (!configLoaded && !SECURITY.equals(name)) {
            new TaskRunnable(1).run();
        }
        String json = null;
        // Reads only the xml column of the first row matching the config name. Any exception while
        // querying is logged and leaves json null.
        try (Cursor cursor = context.getContentResolver().query(RusUtil.providerUri, new String[]{"xml"},
                "filtername=?", new String[]{name}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                json = cursor.getString(0);
            }
        } catch (Exception e) {
            TravelLog.errorWithException("ConfigData", "query " + name + " failed.", e);
        }
        // A missing row or a null from parseJsonObject leaves config null; the rus and perception
        // fields then keep their previous value.
        JsonObject config = json == null ? null : RusUtil.parseJsonObject(json);
        TravelLog.debug("ConfigData", name + (config != null ? " loaded from rus." : " not in rus."));
        if (config != null && RUS.equals(name)) {
            ruConfig = config;
        } else if (config != null && PERCEPTION.equals(name)) {
            perceptionConfig = config;
        } else if (SECURITY.equals(name) && (config != null || securityConfig == null)) {
            // A missing table is taken as empty, so it is not queried again until a broadcast names it.
            securityConfig = config != null ? config : new JsonObject();
        }
        // Read back through current so listeners hear the kept value even when this load found
        // nothing; any name besides the rus and perception names reads securityConfig.
        config = current(name);
        synchronized (listeners) {
            // Every registered key is checked against this one config, and a key it lacks fires
            // nothing. For example, with listeners on keys a and b and a config {"a":1}, only a's
            // listeners hear "1".
            for (Map.Entry<String, List<ConfigEntry>> entry : listeners.entrySet()) {
                if (config != null && config.has(entry.getKey())) {
                    String value = text(config.get(entry.getKey()));
                    // Iterates a copy, so a listener that removes itself from this key during its
                    // callback does not disturb the loop.
                    for (ConfigEntry listener : new ArrayList<>(entry.getValue())) {
                        listener.onConfigChanged(entry.getKey(), value);
                    }
                }
            }
        }
    }

    /** The named config, waiting up to 3 s for the first load; the package table is read on first use. */
    public static JsonObject get(String name) {
        // The security table skips the wait. On its first get it is loaded synchronously on the
        // caller's thread with the dispatcher's context, and with no context it stays null.
        if (SECURITY.equals(name)) {
            Context context = (Context) DynamicDispatcher.getInstance().value;
            if (securityConfig == null && context != null) {
                load(context, SECURITY);
            }
            return securityConfig;
        }
        synchronized (lock) {
            if (!configLoaded) {
                try {
                    // Waits once only; after a timeout or an early wake-up the config is read as
                    // it stands, possibly still null.
                    lock.wait(3000);
                } catch (InterruptedException ignored) {
                    // Restores the interrupt flag so callers can still see it; the config is
                    // returned anyway.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return current(name);
    }

    private static JsonObject current(String name) {
        // Any name other than the rus and perception names maps to the security table.
        return RUS.equals(name) ? ruConfig : PERCEPTION.equals(name) ? perceptionConfig : securityConfig;
    }

    /** A string value as it is, any other JSON value as its JSON text. */
    public static String text(JsonElement value) {
        // A missing key and an explicit JSON null both give null.
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // Primitives lose their JSON quoting: the string "x" gives x and the number 5 gives 5,
        // while an array such as [1,2] gives its JSON text [1,2].
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Adds a listener of one key; it hears the current value at once if a loaded config has it. */
    public static void addListener(String key, ConfigEntry listener) {
        synchronized (listeners) {
            List<ConfigEntry> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            // Registering the same listener twice for a key keeps one copy, so it is called once
            // per change.
            if (!list.contains(listener)) {
                list.add(listener);
            }
            // For a key present in both configs, rus wins over perception; the security table is
            // never consulted here. The callback runs while the listeners lock is held.
            JsonObject config = ruConfig != null && ruConfig.has(key) ? ruConfig : perceptionConfig;
            if (config != null && config.has(key)) {
                listener.onConfigChanged(key, text(config.get(key)));
            }
        }
    }

    /**
     * Removing from an unknown key, or a listener never added, does nothing; the key's list stays
     * in the map even when it becomes empty.
     */
    public static void removeListener(String key, ConfigEntry listener) {
        synchronized (listeners) {
            List<ConfigEntry> list = listeners.get(key);
            if (list != null) {
                list.remove(listener);
            }
        }
    }
}
