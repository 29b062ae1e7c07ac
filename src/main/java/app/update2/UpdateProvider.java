/*
 * Holds only the provider authority; the private constructor keeps the class from being
 * instantiated.
 */
package app.update2;

/** The system updater's provider of app updates (its update_info table). */
public final class UpdateProvider {
    public static final String AUTHORITY = "com.valberen.sau.provider";

    private UpdateProvider() {
    }
}
