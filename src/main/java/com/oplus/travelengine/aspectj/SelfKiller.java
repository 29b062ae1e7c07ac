/*
 * Ends the app's own process after a configurable idle period, unless a registered feature
 * objects. killSelfLater cancels any pending kill task and reposts it on the main-thread handler.
 * When the task fires, TaskRunnable(0) calls runKillTask, which asks every registered IKill
 * whether it is killable and kills the process only if all of them agree. register, unregister,
 * checkKillable and killSelfLater synchronize on the singleton, so the feature set is not changed
 * while it is being iterated.
 */
package com.oplus.travelengine.aspectj;

import android.content.Context;
import android.os.Handler;
import android.os.Process;

import config.ConfigData;

import app.travel.DynamicDispatcher;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.travel.util.AppUtils;
import app.travel.util.TravelLog;

public final class SelfKiller {

    public static final SelfKiller INSTANCE = new SelfKiller();

    private static final String TAG = "SelfKiller";

    private static final int SELF_KILL_IDLE_TIME_DEFAULT = 120;

    /**
     * Insertion-ordered, so refusals are logged in registration order, and registering the same
     * feature twice keeps one entry.
     */
    private static Set<IKill> features = new LinkedHashSet<>();

    private static final Lazy<Handler> handler = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    private static final Runnable killTask = new TaskRunnable(0);

    private SelfKiller() {
    }

    public static void runKillTask() {
        killTask$lambda$0();
    }

    private static final void killTask$lambda$0(
    ) {
        if (INSTANCE.checkKillable()) {
            INSTANCE.killSelf();
        }
    }

    private final Handler getHandler() {
        return handler.getValue();
    }

    private final long getMKillSelfIdleTime() {
        ConfigData configData = ConfigData.INSTANCE;
        // The preference is in seconds, so the default 120 becomes 120 * 1000L = 120000 ms. The
        // long multiplier keeps the product from overflowing int.
        return AppUtils.getIntPreference(SELF_KILL_IDLE_TIME_DEFAULT,
                (Context) DynamicDispatcher.getInstance().value,
                "selfKillIdleTime") * 1000L;
    }

    private final synchronized boolean checkKillable() {
		boolean ret = true;

		// There is no early exit, so every refusing feature is logged. An empty set counts as
		// killable.
		for (IKill feature: features) {
			if (!feature.killable()) {
				ret = false;
				TravelLog.debug(TAG, feature.getName() + " can't kill!");
			}
		}

        return ret;
    }

    private final void killSelf() {
		TravelLog.debug(TAG, "kill self end");

        Process.killProcess(Process.myPid());
    }

    public final synchronized void killSelfLater() {
		TravelLog.debug(TAG, "killSelfLater");

        // Removing first makes each call restart the idle countdown instead of queueing a second
        // kill.
        getHandler().removeCallbacks(killTask);
        getHandler().postDelayed(killTask, getMKillSelfIdleTime());
    }

    public final synchronized void register(
            IKill feature
    ) {
        features.add(feature);
    }

    public final synchronized void unregister(
            IKill feature
    ) {
        features.remove(feature);
    }
}
