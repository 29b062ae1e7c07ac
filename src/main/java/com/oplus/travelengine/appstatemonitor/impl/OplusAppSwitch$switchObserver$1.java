package com.oplus.travelengine.appstatemonitor.impl;

import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppExitInfo;
import com.oplus.app.OplusAppSwitchManager;

import z6.l_2;

/**
 * Only activity-level enter and exit events reach the monitor. App-level callbacks forward
 * nothing.
 */
public final class OplusAppSwitch$switchObserver$1 implements OplusAppSwitchManager.OnAppSwitchObserver {
    final OplusAppSwitchMonitor monitor;

    public OplusAppSwitch$switchObserver$1(OplusAppSwitchMonitor monitor) {
        this.monitor = monitor;
    }

    public void onAppEnter(OplusAppEnterInfo enterInfo) {
        l_2.s(enterInfo, "enterInfo");
    }

    public void onAppExit(OplusAppExitInfo exitInfo) {
        l_2.s(exitInfo, "exitInfo");
    }

    public void onActivityEnter(OplusAppEnterInfo enterInfo) {
        l_2.s(enterInfo, "enterInfo");
        monitor.notifyEnter(enterInfo);
    }

    public void onActivityExit(OplusAppExitInfo exitInfo) {
        l_2.s(exitInfo, "exitInfo");
        monitor.notifyExit(exitInfo);
    }
}
