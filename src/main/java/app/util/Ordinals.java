/*
 * Maps an action name to its position in a fixed list of three names.
 */
package app.util;

import java.util.Arrays;
import java.util.List;

/** The kind of a notion's action: 0 map navigation, 1 ride, 2 the car's navigation; -1 for any other action. */
public final class Ordinals {
    private static final List<String> ACTIONS = Arrays.asList("MAP_NAVI", "RIDE", "OCAR_NAVI");

    /**
     * Matching uses equals, so it is case-sensitive, and both null and an unknown name give -1.
     */
    public static int indexOf(String action) {
        return ACTIONS.indexOf(action);
    }
}
