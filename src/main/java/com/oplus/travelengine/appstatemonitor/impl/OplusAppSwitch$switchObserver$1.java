/*
 * Passes OplusAppSwitchManager callbacks on to an OplusAppSwitchMonitor. Activity-level enter and
 * exit events are forwarded to the monitor's notifyEnter and notifyExit. App-level enter and exit
 * events are only checked for null and then dropped. Each callback throws when its info argument
 * is null.
 */
package com.oplus.travelengine.appstatemonitor.impl;

import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppExitInfo;
import com.oplus.app.OplusAppSwitchManager;

import kotlin.jvm.internal.Intrinsics;

public final class OplusAppSwitch$switchObserver$1 implements OplusAppSwitchManager.OnAppSwitchObserver {
    final OplusAppSwitchMonitor monitor;

    public OplusAppSwitch$switchObserver$1(OplusAppSwitchMonitor monitor) {
        this.monitor = monitor;
    }

    public void onAppEnter(OplusAppEnterInfo enterInfo) {
        Intrinsics.checkNotNullParameter(enterInfo, "enterInfo");
    }

    public void onAppExit(OplusAppExitInfo exitInfo) {
        Intrinsics.checkNotNullParameter(exitInfo, "exitInfo");
    }

    public void onActivityEnter(OplusAppEnterInfo enterInfo) {
        Intrinsics.checkNotNullParameter(enterInfo, "enterInfo");
        monitor.notifyEnter(enterInfo);
    }

    public void onActivityExit(OplusAppExitInfo exitInfo) {
        Intrinsics.checkNotNullParameter(exitInfo, "exitInfo");
        monitor.notifyExit(exitInfo);
    }
}
