/*
 * Picks the app-switch monitor once and forwards observer registrations to it. When the
 * constructor gets null, a system property read case-insensitively as "true" selects the
 * property-selected implementation from the impl package. Any other value, with "false" as the
 * default, selects that package's shared singleton. registerObserver logs the group name and the
 * monitor, then hands all five arguments unchanged to the monitor's startObserving.
 */
package app.address.check;

import android.content.Context;

import com.oplus.travelengine.appstatemonitor.impl.OplusAppSwitchMonitor;

import java.util.List;

import app.listener.ActivitySwitchListener;

import app.travel.util.SystemPropertyReader;
import app.travel.util.TravelLog;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppStateManager {
    public final AppSwitchMonitor monitor;

    public AppStateManager(AppSwitchMonitor appSwitchMonitor) {
        if (appSwitchMonitor == null) {
            if (StringsKt.equals(SystemPropertyReader.getProperty("te_oplus_app_switch", "false"), "true", true)) {
                appSwitchMonitor = new OplusAppSwitchMonitor();
            } else {
                appSwitchMonitor = com.oplus.travelengine.appstatemonitor.impl.AppSwitchMonitor.INSTANCE;
            }
        }
        // A non-null argument is kept as is, and the system property is then never read.
        this.monitor = appSwitchMonitor;
    }

    public final void registerObserver(Context context, String groupListenerName, List packageName, List activityPaths, ActivitySwitchListener listener) {
        Intrinsics.checkNotNullParameter(groupListenerName, "groupListenerName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(activityPaths, "activityPaths");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TravelLog.info("AppStateManager", "registerObserver ".concat(groupListenerName));
        AppSwitchMonitor appSwitchMonitor = this.monitor;
        TravelLog.debug("AppStateManager", "appSwitch: " + appSwitchMonitor);
        Intrinsics.checkNotNull(appSwitchMonitor);
        // context is not null-checked here, unlike the other four parameters, and reaches the
        // monitor exactly as given.
        appSwitchMonitor.startObserving(context, groupListenerName, packageName, activityPaths, listener);
    }
}
