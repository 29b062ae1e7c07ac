package app.registry2;

import ipc.BinderPoolStub;

import java.util.LinkedHashMap;

/**
 * Singleton stub with three insertion-ordered maps shared by the whole process. Only the map
 * references are final, so the contents can still change.
 */
public final class ConfigStore extends BinderPoolStub {
   public static final ConfigStore INSTANCE = new ConfigStore();
   public static final LinkedHashMap entries = new LinkedHashMap();
   public static final LinkedHashMap byName = new LinkedHashMap();
   public static final LinkedHashMap byUrl = new LinkedHashMap();
}
