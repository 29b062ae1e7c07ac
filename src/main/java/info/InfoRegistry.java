/*
 * One process-wide static map from string keys to InfoProvider instances.
 */
package info;

import java.util.HashMap;

public final class InfoRegistry {
    public static final HashMap<String, InfoProvider> providers = new HashMap<>();
}
