/*
 * Lets each listener group report the package names and activity paths it watches, as raw lists.
 */
package group;

import java.util.List;

/** The packages and pages that one listener group watches. */
public interface ListenerGroup {
    List getPackageNames();

    List getActivityPaths();
}
