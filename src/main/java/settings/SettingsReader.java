/*
 * A static helper that reads a string from Settings.System, returning null when the key is absent.
 */
package settings;

import android.content.ContentResolver;
import android.provider.Settings;

/** Reads the system settings that other apps' switches are kept in. */
public final class SettingsReader {
    public static final class Companion {
        private Companion() {
        }

        public static String getString(ContentResolver resolver, String key) {
            return Settings.System.getString(resolver, key);
        }
    }
}
