package app.config;

/**
 * Hears the value of one remote-config key: once when it registers (if the key is there) and again
 * each time a config holding the key is loaded.
 */
public interface ConfigEntry {

    void onConfigChanged(String key, String value);
}
