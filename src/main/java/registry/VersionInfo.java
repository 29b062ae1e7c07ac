/*
 * The OS release string, read once when the class loads.
 */
package registry;

import android.os.Build;

/** The running OS release, as the widget library reads it. */
public final class VersionInfo {
    public static final String value = Build.VERSION.RELEASE;
}
