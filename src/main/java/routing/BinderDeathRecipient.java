/*
 * Removes a component's binder from the shared BinderCache map when that binder dies, and logs the
 * removal; cacheBinder registers one recipient for each cached binder.
 */
package routing;

import android.os.IBinder;

import app.log.AssertLog;

import java.util.Map;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final BinderCache cache;
    public final String key;

    public BinderDeathRecipient(BinderCache binderCache, String key) {
        this.cache = binderCache;
        this.key = key;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        ((Map) this.cache.target).remove(this.key);
        AssertLog.error("Prinodor->BinderCache", "unregister cached binder\uff1a " + this.key);
    }
}
