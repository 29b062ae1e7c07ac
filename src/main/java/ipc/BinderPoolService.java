/*
 * A bound service that hands the shared binder pool to every client that binds.
 */
package ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.registry2.BinderPool;

/** What other apps bind: the binder pool, which hands each of them its own binders. */
public final class BinderPoolService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind, whatever its intent, receives the same pool instance.
        return BinderPool.INSTANCE;
    }
}
