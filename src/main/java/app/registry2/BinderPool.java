/*
 * Holds a process-wide stub singleton and three insertion-ordered maps. The maps use raw types, so
 * their keys and values are not checked at compile time.
 */
package app.registry2;

import ipc.BinderPoolStub;

import java.util.LinkedHashMap;

/**
 * Singleton stub with three insertion-ordered maps shared by the whole process. Only the map
 * references are final, so the contents can still change.
 */
public final class BinderPool extends BinderPoolStub {
   /**
    * Created when the class loads, before any of the maps below.
    */
   public static final BinderPool INSTANCE = new BinderPool();
   public static final LinkedHashMap entries = new LinkedHashMap();
   public static final LinkedHashMap ocarBinders = new LinkedHashMap();
   public static final LinkedHashMap intelligenceAbilityBinders = new LinkedHashMap();
}
