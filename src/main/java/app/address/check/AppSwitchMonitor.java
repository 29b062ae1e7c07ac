/*
 * Turns activity enter and exit callbacks into switch events and delivers each event to the
 * observers whose activity paths contain its page name. notifyEnter and notifyExit both funnel
 * into dispatchSwitchEvent, with state 0 for enter and 1 for exit, and SwitchExitAction also calls
 * it with state 1. Between calls the monitor keeps the last page, the entered package and the
 * display id. The display id is also mirrored in a string preference keyed by page name, so an
 * exit can still find it when the field is empty. An enter on display 0 sets up a device key
 * listener and a page check task, and an exit judged valid tears both down.
 */
package app.address.check;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppExitInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import device.DeviceUtils;

import app.devicekey.DeviceKeyListener;

import policy.DefaultPolicy;

import app.listener.ActivitySwitchListener;

import app.observer.SwitchObserver;

import app.travel.DynamicDispatcher;

import app.travel.util.AppUtils;
import app.travel.util.TravelLog;

import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppSwitchMonitor {

    /**
     * Static and lazy, so every monitor shares it; when it equals the resuming package, an exit is
     * accepted without polling.
     */
    public static final Lazy whitelistPackages = LazyKt.lazy(DefaultPolicy.WHITELIST_PACKAGE);

    /**
     * Second static package name that, when it is the resuming package, makes an exit valid at
     * once.
     */
    public static final Lazy launcherPackages = LazyKt.lazy(DefaultPolicy.LAUNCHER_PACKAGE);

    public final Lazy observersLazy = LazyKt.lazy(DefaultPolicy.OBSERVER_MAP);

    /**
     * Observers keyed by group listener name; addObserver creates or updates entries, and
     * dispatchSwitchEvent locks this map while iterating it.
     */
    public final Map<String, SwitchObserver> getObservers() {
        return (Map) this.observersLazy.getValue();
    }

    /**
     * Package of the last entered activity; it stays empty when the intent has neither a package
     * nor a component.
     */
    public String targetPackage = "";
    /**
     * Page name of the latest event of either state; SwitchExitAction reads it to replay the exit.
     */
    public String currentPageName = "";

    /**
     * Display of the pending enter; null after a valid exit, which makes later exits fall back to
     * the preference.
     */
    public Integer displayId;

    /**
     * Assigned later by SwitchInitCoroutine after an enter on display 0, then unregistered and
     * nulled on a valid exit.
     */
    public DeviceKeyListener deviceKeyReceiver;

    /**
     * Each dispatch waits up to 3 seconds on this one-count latch; once the count is zero, await
     * returns at once.
     */
    public final CountDownLatch prepareLatch = new CountDownLatch(1);

    public final void notifyEnter(OplusAppEnterInfo enterInfo) {
        Intrinsics.checkNotNullParameter(enterInfo, "enterInfo");
        Integer displayId = DeviceUtils.parseDisplayId(enterInfo.targetName);
        // A target name with no parseable display id counts as display 0, the only id that starts
        // the key listener and page task.
        int intValue = displayId != null ? displayId.intValue() : 0;
        Intent intent = enterInfo.intent;
        String targetName = enterInfo.targetName;
        Intrinsics.checkNotNullExpressionValue(targetName, "targetName");
        dispatchSwitchEvent(intent, 0, targetName, "", intValue);
    }

    public final void notifyExit(OplusAppExitInfo exitInfo) {
        Intrinsics.checkNotNullParameter(exitInfo, "exitInfo");
        String targetName = exitInfo.targetName;
        Intrinsics.checkNotNullExpressionValue(targetName, "targetName");
        // Exit carries no display id, so dispatchSwitchEvent falls back to the field, then the
        // preference.
        dispatchSwitchEvent(null, 1, targetName, exitInfo.resumingPackageName, null);
    }

    public final void dispatchSwitchEvent(Intent intent, int state, String pageName, String resumingPackageName, Integer displayId) {
        TravelLog.info("AbstractAppSwitch", "onActivitySwitchEvent state = " + state + "  displayId = " + displayId);
        try {
            // A timeout just returns false and an interruption is logged; either way the event is
            // still processed.
            this.prepareLatch.await(3, TimeUnit.SECONDS);
        } catch (Exception e) {
            TravelLog.error("AbstractAppSwitch", "prepareLatch await exception " + e.getMessage());
        }
        // Set for both states, so the preference cleared on a valid exit is the one keyed by this
        // exit's page name.
        this.currentPageName = pageName;
        if (state == 0) {
            String pkg;
            if (intent != null) {
                pkg = intent.getPackage();
            } else {
                pkg = null;
            }
            if (pkg == null) {
                pkg = "";
            }
            targetPackage = pkg;
            // The intent's own package wins; only an absent or empty one lets the component's
            // package fill in, and with no intent the result is "".
            if (pkg.length() == 0) {
                String pkgName;
                ComponentName component;
                if (intent != null && (component = intent.getComponent()) != null) {
                    pkgName = component.getPackageName();
                } else{
                    pkgName = null;
                }
                if (pkgName == null) {
                    pkgName = "";
                }
                this.targetPackage = pkgName;
            }
            this.displayId = displayId;
            String currentPageName = this.currentPageName;
            String str = null;
            if (displayId != null) {
                str = displayId.toString();
            }
            // Saves the display id as text under the page name, passing null when the enter
            // carried none, so a later exit can recover it.
            AppUtils.putStringPreference((Context) DynamicDispatcher.getInstance().value, currentPageName, str);
            if (displayId != null && displayId.intValue() == 0) {
                // The coroutine assigns the field itself, so the launch happens only while no
                // listener is stored.
                if (this.deviceKeyReceiver == null) {
                    TravelLog.debug("AbstractAppSwitch", "registerDeviceKeyListener");
                    BuildersKt.launch(DeviceUtils.createScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SwitchInitCoroutine(this, null));
                }
                AppSwitchRegistry scopeRegistry = AppSwitchRegistry.INSTANCE;
                SwitchExitAction action = new SwitchExitAction(this, resumingPackageName);
                // The clear and the launch run under the registry's lock, so each enter replaces
                // the previous page's task instead of adding to it.
                synchronized (scopeRegistry) {
                    Intrinsics.checkNotNullParameter(pageName, "pageName");
                    scopeRegistry.clearPages();
                    AppSwitchRegistry.launchPageTask(pageName, action);
                }
            }
        } else {
            // Resolution order is argument, then field, then the preference saved at enter; for
            // example, field null and preference "0" give 0, which is also written back to the
            // field.
            if (displayId == null && (displayId = this.displayId) == null) {
                String text = AppUtils.getStringPreference((Context) DynamicDispatcher.getInstance().value, pageName, null);
                Integer intOrNull;
                if (text != null) {
                    intOrNull = Integer.parseInt(text);
                } else{
                    intOrNull = null;
                }
                displayId = intOrNull;
                this.displayId = displayId;
                // With no enter on record, the exit is dropped before any observer is notified.
                if (displayId == null) {
                    TravelLog.error("AbstractAppSwitch", "current exit is invalid,cause enter record not found!");
                    return;
                }
            }
            boolean isValid = false;
            // Accepted at once when the resuming package is the entered app or one of the two
            // lazily loaded package names.
            if (resumingPackageName != null && resumingPackageName.length() > 0) {
                if (Intrinsics.areEqual(resumingPackageName, targetPackage) || Intrinsics.areEqual(resumingPackageName, (String) whitelistPackages.getValue()) || Intrinsics.areEqual(resumingPackageName, (String) launcherPackages.getValue())) {
                    TravelLog.debug("AbstractAppSwitch", "current exit is valid by resumingPackageName");
                    isValid = true;
                }
            }
            // Otherwise polls with waits of 0, 200, 300 and 500 ms; a page found gone on the third
            // check has waited 500 ms in total. An empty page name skips polling and the exit is
            // accepted.
            if (!isValid && pageName.length() > 0) {
                int finalDisplayId = displayId.intValue();
                long[] delays = new long[]{0, 200, 300, 500};
                TravelLog.debug("AbstractAppSwitch", "ensureActivityExitValid");
                int i = 0;
                while (true) {
                    if (i < 4) {
                        long delay = delays[i];
                        if (delay > 0) {
                            AppUtils.delayMillis(delay);
                        }
                        if (!DeviceUtils.isActivityExited(finalDisplayId, pageName)) {
                            i++;
                        } else {
                            isValid = true;
                            break;
                        }
                    } else {
                        // All four checks saw the activity still present, so the exit is rejected
                        // and observers hear nothing.
                        isValid = false;
                        break;
                    }
                }

                if (!isValid) {
                    TravelLog.debug("AbstractAppSwitch", "current exit is invalid");
                    return;
                }
            }
            // Cleared only for an exit judged valid, so a later exit still finds the display.
            this.displayId = null;
            // Removes the display id saved at enter, so a later exit for this page cannot reuse
            // it.
            AppUtils.putStringPreference((Context) DynamicDispatcher.getInstance().value, this.currentPageName, null);
            TravelLog.debug("AbstractAppSwitch", "unregisterDeviceKeyListener");
            DeviceKeyListener keyReceiver = this.deviceKeyReceiver;
            if (keyReceiver != null) {
                // Unregistering and nulling the receiver under the listener's lock means it is
                // unregistered at most once.
                synchronized (keyReceiver) {
                    BroadcastReceiver receiver = keyReceiver.receiver;
                    if (receiver != null) {
                        keyReceiver.context.unregisterReceiver(receiver);
                        keyReceiver.receiver = null;
                    }
                }
            }
            this.deviceKeyReceiver = null;
            // Drops tracked pages and closes their scopes, undoing the setup done on enter.
            AppSwitchRegistry.INSTANCE.clearPages();
        }
        // Reached for enters and for accepted exits; exits pass a null intent and the resolved
        // display id. Matching uses only the exact page name, not package names.
        Map<String, SwitchObserver> map = getObservers();
        synchronized (map) {
            for (Map.Entry<String, SwitchObserver> entry : getObservers().entrySet()) {
                SwitchObserver observer = entry.getValue();
                if (observer.activityPaths.contains(pageName)) {
                    observer.listener.onActivitySwitch(intent, state, pageName, displayId);
                }
            }
        }
    }

    public abstract void startObserving(Context context, String groupListenerName, List<String> packageName, List<String> activityPaths, ActivitySwitchListener listener);

    public abstract void stopObserving(String groupListenerName);

    /**
     * Reuses the observer stored under the group name and overwrites its three fields, so
     * registering a name again replaces its lists and listener instead of adding a second
     * observer.
     */
    public final void addObserver(String groupListenerName, List packageName, List activityPaths, ActivitySwitchListener listener) {
        Intrinsics.checkNotNullParameter(groupListenerName, "groupListenerName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(activityPaths, "activityPaths");
        Intrinsics.checkNotNullParameter(listener, "listener");
        SwitchObserver observer = getObservers().get(groupListenerName);
        if (observer == null) {
            TravelLog.debug("AbstractAppSwitch", "createObserver");
            observer = new SwitchObserver(packageName, activityPaths, listener);
        }
        observer.packageNames = packageName;
        observer.activityPaths = activityPaths;
        observer.listener = listener;
        getObservers().put(groupListenerName, observer);
    }
}
