/*
 * Keeps the list of pages being checked and launches a check coroutine for each page in a scope
 * shared through CoroutineRegistry under one fixed key. launchPageTask reuses a scope already
 * stored under that key. If none is stored, it builds one on a supervisor job with the main
 * immediate dispatcher and stores it, unless another thread stored one first. clearPages empties
 * the list, then closes and removes every stored value.
 */
package app.address.check;

import java.util.List;

import policy.DefaultPolicy;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CompletableJob;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Tracks the monitored page names and the coroutine scope of their tasks.
 */
public final class AppSwitchRegistry {
    /**
     * Lazily created registry whose key map holds the shared scope.
     */
    public static final Lazy scopeRegistry = LazyKt.lazy(DefaultPolicy.COROUTINE_REGISTRY);

    public static final Lazy pageNames = LazyKt.lazy(DefaultPolicy.PAGE_NAMES);

    public static final AppSwitchRegistry INSTANCE = new AppSwitchRegistry();

    public static void launchPageTask(String pageName, SwitchExitAction action) {
        ((List) pageNames.getValue()).add(pageName);
        CoroutineRegistry registry = (CoroutineRegistry) scopeRegistry.getValue();
        CoroutineScope scope;
        synchronized (registry.closeables) {
            scope = (CoroutineScope) registry.closeables.get("com.oplus.travelengine.common.coroutine.JOB_KEY");
        }
        if (scope == null) {
            //公共launcher未注册CoroutineScope时，自建一个，生命周期与关联的页面保持一致
            CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineContext context = parentJob.plus(Dispatchers.getMain().getImmediate());
            ScopeHolder holder = new ScopeHolder(context);
            Object obj;
            synchronized (registry.closeables) {
                //防止并发获取保持一致性
                obj = registry.closeables.get("com.oplus.travelengine.common.coroutine.JOB_KEY");
                if (obj == null) {
                    registry.closeables.put("com.oplus.travelengine.common.coroutine.JOB_KEY", holder);
                }
            }
            // If another caller stored a scope first, that scope is used and the holder built here
            // is dropped.
            if (obj == null) {
                scope = holder;
            } else {
                scope = (CoroutineScope) obj;
            }
        }
        // Runs in the chosen scope with no extra context; when that scope is a ScopeHolder,
        // clearPages cancels the task by closing it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddressValidityCheck(Integer.MAX_VALUE, 5000L, pageName, action, null));
    }

    /**
     * Locks the singleton, the same lock AppSwitchMonitor holds around clear-then-launch, so a
     * clear cannot fall between the two.
     */
    public final synchronized void clearPages() {
        ((List) pageNames.getValue()).clear();
        ((CoroutineRegistry) scopeRegistry.getValue()).closeAll();
    }
}
