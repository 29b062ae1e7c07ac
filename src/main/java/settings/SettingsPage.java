/*
 * One constant request code, used to match returned activity results.
 */
package settings;

/** The settings page: the request code of the pages it opens for a result. */
public final class SettingsPage {
    public static final int REQUEST_CODE = 1;

    private SettingsPage() {
    }
}
