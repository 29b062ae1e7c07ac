/*
 * Reads partner package names and travel-engine settings from the JSON configs that ConfigData
 * holds. Package lookups flatten every array in the security config into SecurityPackageBean items
 * and scan them in order. Value lookups fetch a key from a named config as text, and the typed
 * getters parse that text with one shared Gson. Nothing is cached, so a config update shows on the
 * next call. Many methods are aliases of one base method, so changing the base changes them all.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ConfigEntry;
import app.travel.util.AppUtils;
import app.travel.util.TravelLog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.oplus.travelengine.common.entity.ImNotification;
import com.oplus.travelengine.common.entity.ImNotificationConfig;
import com.oplus.travelengine.common.entity.IntelligenceAbilityConfig;
import com.oplus.travelengine.configdata.data.ParseConfig;
import com.oplus.travelengine.configdata.data.SecurityPackageBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import registry.PackageRegistry;

/**
 * Partner apps by symbolic key (OCAR, WECHAT, SCENESERVICE, PACKAGE_MEITUAN, ...), from the package
 * table that the security_package_name_config remote config delivers as lists of
 * SecurityPackageBean; and the values and switches of the travel engine's remote configs.
 */
public final class AppKeys {
    public static final AppKeys INSTANCE = new AppKeys();
    /**
     * A second name for the same singleton; both fields point to one object.
     */
    public static final AppKeys instance = INSTANCE;
    /**
     * Gson is thread-safe, so one instance serves every call.
     */
    private static final Gson gson = new Gson();

    /** The package of a key, or null when the table has none. */
    public static String getPackageName(String key) {
        // Scans in table order and returns the first match, so with duplicate keys the earliest
        // bean wins. A null key throws, because equals is called on it.
        for (SecurityPackageBean bean : packages()) {
            if (key.equals(bean.getPackageKey())) {
                return bean.getPackageName();
            }
        }
        return null;
    }

    /**
     * An alias of getPackageName, as are getPackage, getAppPackageName and resolve below.
     */
    public static String getKey(String key) {
        return getPackageName(key);
    }

    public static String getPackage(String key) {
        return getPackageName(key);
    }

    public static String getAppPackageName(String key) {
        return getPackageName(key);
    }

    public static String resolve(String key) {
        return getPackageName(key);
    }

    /** The keys the table holds. */
    public static List<String> getKeys() {
        // Keys come back in table order and may repeat.
        List<String> keys = new ArrayList<>();
        for (SecurityPackageBean bean : packages()) {
            keys.add(bean.getPackageKey());
        }
        return keys;
    }

    private static List<SecurityPackageBean> packages() {
        // Rebuilt from the JSON on every call. Non-array values in the table are skipped, and each
        // array item becomes a bean, so one malformed item throws from Gson.
        List<SecurityPackageBean> beans = new ArrayList<>();
        JsonObject table = ConfigData.get(ConfigData.SECURITY);
        // A missing security config gives an empty list, so lookups return null and getKeys
        // returns an empty list.
        if (table != null) {
            for (Map.Entry<String, JsonElement> entry : table.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    for (JsonElement item : entry.getValue().getAsJsonArray()) {
                        beans.add(gson.fromJson(item, SecurityPackageBean.class));
                    }
                }
            }
        }
        return beans;
    }

    /** A key's value in the named config: a string as it is, anything else as JSON text; null if absent. */
    public static String get(String key, String configName) {
        JsonObject config = ConfigData.get(configName);
        return config == null ? null : ConfigData.text(config.get(key));
    }

    public static String getString(String key, String configName) {
        return get(key, configName);
    }

    /**
     * Fixed to the rus config; getString forwards to get with any config.
     */
    public static String getConfigValue(String key) {
        return get(key, ConfigData.RUS);
    }

    public static void registerListener(String key, ConfigEntry listener) {
        // ConfigData keeps the listener under the key; AppKeys stores nothing itself.
        ConfigData.addListener(key, listener);
    }

    /** The travel engine's switch in the rus config; off when absent. */
    public static boolean isEnabled() {
        // parseBoolean ignores case and returns false for null or any other text, so "TRUE" turns
        // the engine on and "1" does not.
        return Boolean.parseBoolean(get("travelEngineFeature", ConfigData.RUS));
    }

    public static boolean isTravelFeatureEnabled() {
        return isEnabled();
    }

    public static boolean isFeatureOn() {
        return isEnabled();
    }

    /** The app pages that quick navigation collects addresses from (rus addressParseConfigs). */
    public static List<ParseConfig> getQuickNaviDestinations() {
        List<ParseConfig> configs = parse(get("addressParseConfigs", ConfigData.RUS), new TypeToken<List<ParseConfig>>() {});
        // A missing or malformed config gives an empty list, never null.
        return configs == null ? new ArrayList<>() : configs;
    }

    /** The IM apps whose location messages go to the car (rus imNotificationConfig, by packageName). */
    public static List<String> getImNaviDestinations() {
        List<String> packages = new ArrayList<>();
        // Items are parsed as generic maps, so entries without a packageName are skipped rather
        // than failing. Numbers in such maps become Double, so a value of 12 would be added as
        // "12.0".
        List<Map<String, Object>> items = parse(get("imNotificationConfig", ConfigData.RUS), new TypeToken<List<Map<String, Object>>>() {});
        if (items != null) {
            for (Map<String, Object> item : items) {
                if (item.get("packageName") != null) {
                    packages.add(item.get("packageName").toString());
                }
            }
        }
        return packages;
    }

    /** The IM apps of the rus imNotificationConfig, as the car app and the scene service get them. */
    public static List<ImNotification> getImNotificationList() {
        // Unlike getImNaviDestinations, this returns null for a missing or malformed config, and
        // ImNotificationConfig then carries that null.
        return parse(get("imNotificationConfig", ConfigData.RUS), new TypeToken<List<ImNotification>>() {});
    }

    public static ImNotificationConfig getImNotificationConfig() {
        return new ImNotificationConfig(getImNotificationList());
    }

    public static ImNotificationConfig getImConfig() {
        return getImNotificationConfig();
    }

    public static List<String> getNotifyItems() {
        return getImNaviDestinations();
    }

    /** The app pages the scene service is asked to report enters and exits of: those of the address parse configs. */
    public static IntelligenceAbilityConfig getFeatureState() {
        // Copies the registry's map into a new LinkedHashMap, so the config gets its own map in
        // the registry's iteration order.
        return new IntelligenceAbilityConfig(new LinkedHashMap<>(PackageRegistry.INSTANCE.getPagesByPackage()));
    }

    private static <T> T parse(String json, TypeToken<T> type) {
        // Catches RuntimeException, which covers Gson's JsonSyntaxException; the bad text is
        // logged, null is returned, and each caller picks its own default.
        try {
            return json == null ? null : gson.fromJson(json, type);
        } catch (RuntimeException e) {
            TravelLog.errorWithException("AppKeys", "bad config " + json, e);
            return null;
        }
    }

    /** The "show address messages" switch of the settings page (pref show_address_msg). */
    public static boolean isShowAddressMessage(Context context) {
        SharedPreferences preferences = AppUtils.getSharedPreferences2(context);
        // A null preferences object or an unset key both read as off.
        return preferences != null && preferences.getBoolean("show_address_msg", false);
    }

    public static boolean isImNotificationEnabled(Context context) {
        return isShowAddressMessage(context);
    }
}
