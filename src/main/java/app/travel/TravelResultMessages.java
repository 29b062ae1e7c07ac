/*
 * Maps roam result codes to text in a map that cannot be changed.
 */
package app.travel;

import java.util.Map;

/** What the roam result codes mean. */
public final class TravelResultMessages {
    /**
     * Map.of rejects null and duplicate keys; a code not listed here, such as 0, gets null from
     * get.
     */
    public static final Map<Integer, String> messages = Map.of(
            99, "success",
            -5, "ocar ability service not found",
            -7, "ocar ability service disconnected",
            -99, "roam failed",
            -200, "not in car mode");
}
