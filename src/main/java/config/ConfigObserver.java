/*
 * Restarts shake navigation's perception when a watched config value changes. If ShakeNavigation
 * has started, it unregisters, registers again and resumes, in that order; otherwise the change is
 * ignored.
 */
package config;

import app.config.ConfigEntry;

import shake.navigation.ShakeNavigation;

/** Hears the configs of shake navigation (kind 3, the only kind): while it runs, a new value registers its pages again. */
public final class ConfigObserver implements ConfigEntry {

    public ConfigObserver(int kind) {
    }

    @Override
    public void onConfigChanged(String key, String value) {
        ShakeNavigation navigation = ShakeNavigation.instance;
        if (ShakeNavigation.started) {
            navigation.unregisterPerception();
            navigation.registerPerception();
            navigation.resume();
        }
    }
}
