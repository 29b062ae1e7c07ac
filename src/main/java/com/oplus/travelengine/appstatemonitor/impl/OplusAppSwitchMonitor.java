/*
 * Keeps one system app-switch registration that covers every listener group in the base class's
 * observers map. startObserving adds a group, removes any current registration and registers again
 * with the package names and activity paths merged from all groups. stopObserving removes a group
 * and unregisters once no groups remain. The same switchObserver object is passed to both register
 * and unregister.
 */
package com.oplus.travelengine.appstatemonitor.impl;

import android.content.Context;

import com.oplus.app.OplusAppSwitchConfig;
import com.oplus.app.OplusAppSwitchManager;

import app.address.check.AppSwitchMonitor;

import app.travel.DynamicDispatcher;

import group.ListenerGroup;

import app.listener.ActivitySwitchListener;

import app.travel.util.TravelLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OplusAppSwitchMonitor extends AppSwitchMonitor {
    /**
     * One observer per monitor, created with the monitor itself, so register and unregister always
     * refer to the same object.
     */
    public final OplusAppSwitch$switchObserver$1 switchObserver = new OplusAppSwitch$switchObserver$1(this);
    private static final String TAG = "OplusAppSwitch";

    static {
        new OplusAppSwitch$Companion(null);
    }

    @Override
    public final void startObserving(Context context, String groupListenerName, List packageName, List activityPaths, ActivitySwitchListener listener) {
        Intrinsics.checkNotNullParameter(groupListenerName, "groupListenerName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(activityPaths, "activityPaths");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // When groups already exist, the current registration is removed first. The registration
        // made below then carries the config rebuilt from all groups.
        if (!this.getObservers().isEmpty()) {
            this.stopMonitor(context);
        }

        this.addObserver(groupListenerName, packageName, activityPaths, listener);
        Collection packageNames = new ArrayList();
        Collection activityNames = new ArrayList();
        Map observers = super.getObservers();
        // The map is read under its own lock, the same lock stopObserving uses when it removes a
        // group.
        synchronized (observers) {
            if (!super.getObservers().isEmpty()) {
                Iterator iterator = super.getObservers().entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    packageNames.addAll(((ListenerGroup) entry.getValue()).getPackageNames());
                    activityNames.addAll(((ListenerGroup) entry.getValue()).getActivityPaths());
                }
            }
        }

        // Both merged lists must be non-empty. For example, if the groups have package names but
        // no activity paths, nothing is registered, and any earlier registration was already
        // removed above.
        if (!packageNames.isEmpty() && !activityNames.isEmpty()) {
            OplusAppSwitchConfig config = new OplusAppSwitchConfig();
            // type 2 takes package names, type 1 activity paths
            config.addAppConfig(2, CollectionsKt.toList(packageNames));
            config.addAppConfig(1, CollectionsKt.toList(activityNames));
            OplusAppSwitchManager.getInstance().registerAppSwitchObserver(context, switchObserver, config);
        } else {
            TravelLog.debug(TAG, "invalid configs for appSwitch");
        }
    }

    @Override
    public final void stopObserving(String groupListenerName) {
        Intrinsics.checkNotNullParameter(groupListenerName, "groupListenerName");
        Map observers = this.getObservers();
        synchronized (observers) {
            super.getObservers().remove(groupListenerName);
            if (super.getObservers().isEmpty()) {
                // This reads the app context stored by EngineApplication.onCreate. The null check
                // throws if that context was never set.
                Context app = (Context) DynamicDispatcher.getInstance().value;
                Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                this.stopMonitor(app);
            }
        }
    }

    public final void stopMonitor(Context context) {
        OplusAppSwitchManager.getInstance().unregisterAppSwitchObserver(context, switchObserver);
        TravelLog.info(TAG, "stopMonitor");
    }

}
