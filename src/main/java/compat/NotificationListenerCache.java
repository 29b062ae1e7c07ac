/*
 * Shared static state: the last setting string seen and the package set parsed from it, plus a
 * lock for callers to synchronize on.
 */
package compat;

import java.util.HashSet;

/** The packages of the enabled notification listeners, parsed once per value of the setting. */
public final class NotificationListenerCache {
    public static final Object lock = new Object();
    public static String cachedValue;
    /**
     * A raw HashSet that starts empty.
     */
    public static HashSet cachedPackages = new HashSet<>();

    private NotificationListenerCache() {
    }
}
