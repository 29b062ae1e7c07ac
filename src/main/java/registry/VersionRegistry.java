/*
 * An eagerly created singleton with a no-op register hook for themed contexts.
 */
package registry;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * The widget library's theme overlays for the running OS version, applied to each themed context
 * it builds. This build ships no version overlays, so a context keeps its own theme.
 */
public final class VersionRegistry {
    public static final VersionRegistry instance = new VersionRegistry();

    /**
     * Empty body, so calling it any number of times has no effect.
     */
    public void register(ContextThemeWrapper context) {
    }
}
