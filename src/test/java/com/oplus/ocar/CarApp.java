/*
 * Registers two CarAppProvider instances under their entry and mode authorities. It then declares
 * AbilityService in the shadow package manager with a filter for its action. Finally it maps a
 * bind intent for that component to the binder of a Robolectric-created AbilityService, so
 * bindService calls made by app code connect to that service.
 */
package com.oplus.ocar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs the car app's stand-ins into Robolectric: its two providers and its ability service. */
public final class CarApp {
    /**
     * The component the ability service is registered and bound under; tests rebuild the same bind
     * intent from it.
     */
    public static final ComponentName ABILITY = new ComponentName("com.oplus.ocar", AbilityService.class.getName());

    public static void install(Application app) {
        ShadowContentResolver.registerProviderInternal(CarAppProvider.ENTRY_AUTHORITY, new CarAppProvider());
        ShadowContentResolver.registerProviderInternal(CarAppProvider.MODE_AUTHORITY, new CarAppProvider());
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addServiceIfNotPresent(ABILITY);
        pm.addIntentFilterForService(ABILITY, new IntentFilter(AbilityService.ACTION));
        Intent bind = new Intent(AbilityService.ACTION).setPackage(ABILITY.getPackageName()).setComponent(ABILITY);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ABILITY, Robolectric.setupService(AbilityService.class).onBind(bind));
    }
}
