/*
 * Holds one static instance slot and a concurrent map cache created at construction.
 */
package app.registry;

import java.util.concurrent.ConcurrentHashMap;

public final class InstanceRegistry {
    public static volatile InstanceRegistry instance;
    public final ConcurrentHashMap cache;

    public InstanceRegistry() {
        this.cache = new ConcurrentHashMap();
        new ConcurrentHashMap();
    }
}
