/*
 * A singleton with a private constructor whose check method is a no-op, so calling it for any
 * context changes nothing.
 */
package version;

import android.content.Context;

/**
 * The widget library's theme overlays for the running OS version, applied to each screen as it is created. This
 * build ships no version overlays, so a screen keeps the theme its manifest entry gives it.
 */
public final class VersionRegistry {
    public static final VersionRegistry INSTANCE = new VersionRegistry();

    private VersionRegistry() {
    }

    public void check(Context context) {
    }
}
