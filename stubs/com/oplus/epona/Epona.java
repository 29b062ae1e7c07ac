// Stand-in for the Epona IPC library's entry object (Epona): the process's context, registries and checks, set up once by PrinodorProvider.
package com.oplus.epona;

import android.app.Application;
import android.content.Context;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.LifecycleTracker;
import strategy.AppStrategyChecker;

public final class Epona {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final Epona INSTANCE = new Epona();
    public Context appContext;
    public Application application;
    public final LifecycleTracker lifecycle = new LifecycleTracker();
    public final ConcurrentHashMap<String, Object> providers = new ConcurrentHashMap<>();
    public final AppStrategyChecker strategyChecker = new AppStrategyChecker();
    public final ProviderRepo providerRepository = new ProviderRepo();
    public final Binders binders = new Binders();

    public static Epona getInstance() {
        return INSTANCE;
    }

    // The other apps' binders, cached by routing.BinderCache (which R8 moved out of the library).
    public static final class Binders {
        public IBinder getBinder(String componentName) {
            try {
                Class<?> cache = Class.forName("routing.BinderCache");
                Object map = cache.getField("target").get(cache.getMethod("getInstance").invoke(null));
                return (IBinder) ((Map<?, ?>) map).get(componentName);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
