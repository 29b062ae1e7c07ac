/*
 * Forwards Android service-binding callbacks to one AbilityServiceManager. A connection launches
 * ServiceBindContinuation on the manager's scope with the received binder. A disconnect, a dead
 * binding or a null binding each call handleServiceUnbound directly on the callback thread.
 */
package app.ability;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.log.Logger;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ServiceConnectionListener implements ServiceConnection {
    public final AbilityServiceManager client;
    public ServiceConnectionListener(AbilityServiceManager abilityServiceManager) {
        this.client = abilityServiceManager;
    }
    @Override
    public final void onBindingDied(ComponentName componentName) {
        Log.i(Logger.withPrefix("OCarAbilityService", "OCarSDK-"), "onBindingDied");
        this.client.handleServiceUnbound();
    }
    @Override
    public final void onNullBinding(ComponentName componentName) {
        // Reached when the service's onBind returned null, so no binder will arrive; it is handled
        // like a lost connection.
        Log.i(Logger.withPrefix("OCarAbilityService", "OCarSDK-"), "onNullBinding");
        this.client.handleServiceUnbound();
    }
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Log.i(Logger.withPrefix("OCarAbilityService", "OCarSDK-"), "onServiceConnected");
        AbilityServiceManager abilityServiceManager = this.client;
        // Launching, rather than calling, runs the binder handling and resumePendingBinds on the
        // manager's scope instead of inside this callback.
        BuildersKt.launch(abilityServiceManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceBindContinuation(abilityServiceManager, iBinder, null));
    }
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i(Logger.withPrefix("OCarAbilityService", "OCarSDK-"), "onServiceDisconnected");
        this.client.handleServiceUnbound();
    }
}
