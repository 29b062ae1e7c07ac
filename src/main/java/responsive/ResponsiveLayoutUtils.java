/*
 * A mutable static flag that starts true; the class cannot be instantiated.
 */
package responsive;

/** The responsive layout helpers' state: the window size classes need no set-up here, so they count as ready. */
public final class ResponsiveLayoutUtils {
    public static boolean initialized = true;

    private ResponsiveLayoutUtils() {
    }
}
