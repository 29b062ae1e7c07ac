package app.address.check;

import java.util.List;

import policy.DefaultPolicy;

import b7.i_2;

import q7.e1_2;
import q7.r_2;
import q7.z_2;

import coroutine.support.n;

import kotlin.Lazy;
import kotlin.LazyKt;

import z6.l_2;

/**
 * Tracks the monitored page names and the coroutine scope of their tasks.
 */
public final class AppSwitchRegistry {
    public static final Lazy scopeRegistry = LazyKt.lazy(DefaultPolicy.COROUTINE_REGISTRY);

    public static final Lazy pageNames = LazyKt.lazy(DefaultPolicy.PAGE_NAMES);

    public static final AppSwitchRegistry INSTANCE = new AppSwitchRegistry();

    /**
     * Adds the page to the list, then launches its check in the shared scope stored under the job
     * key. If that key holds no scope, one is created and stored.
     */
    public static void launchPageTask(String pageName, SwitchExitAction action) {
        ((List) pageNames.getValue()).add(pageName);
        CoroutineRegistry registry = (CoroutineRegistry) scopeRegistry.getValue();
        r_2 scope;
        synchronized (registry.closeables) {
            scope = (r_2) registry.closeables.get("com.oplus.travelengine.common.coroutine.JOB_KEY");
        }
        if (scope == null) {
            //公共launcher未注册CoroutineScope时，自建一个，生命周期与关联的页面保持一致
            e1_2 parentJob = new e1_2(null);
            w7.d_2 dispatcher = z_2.a;
            i_2 context = l_2.Y(parentJob, ((r7.d_2) n.a).f);
            ScopeHolder holder = new ScopeHolder(context);
            Object obj;
            synchronized (registry.closeables) {
                //防止并发获取保持一致性
                obj = registry.closeables.get("com.oplus.travelengine.common.coroutine.JOB_KEY");
                // If another thread stored a scope between the two lookups, that scope is used and
                // the new holder is discarded.
                if (obj == null) {
                    registry.closeables.put("com.oplus.travelengine.common.coroutine.JOB_KEY", holder);
                }
            }
            if (obj == null) {
                scope = holder;
            } else {
                scope = (r_2) obj;
            }
        }
        l_2.O(scope, null, new AddressValidityCheck(Integer.MAX_VALUE, 5000L, pageName, action, null), 3);
    }

    /**
     * Clears the pages and closes all registered scopes, which empties the map, so the next
     * launchPageTask builds a fresh scope.
     */
    public final synchronized void clearPages() {
        ((List) pageNames.getValue()).clear();
        ((CoroutineRegistry) scopeRegistry.getValue()).closeAll();
    }
}
