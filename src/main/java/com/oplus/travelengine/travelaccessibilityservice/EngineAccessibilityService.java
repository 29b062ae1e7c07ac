/*
 * Publishes the running accessibility service through a static field so other code can reach it.
 * onServiceConnected sets instance to this service and onDestroy clears it, so instance is
 * non-null only between those two callbacks. Incoming events are ignored and an interrupt is only
 * logged.
 */
package com.oplus.travelengine.travelaccessibilityservice;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import app.travel.util.TravelLog;

public final class EngineAccessibilityService extends AccessibilityService {
    private static final String TAG = "EngineAccessibilityService";
    /**
     * Only the two lifecycle callbacks below write this, so readers must check it for null first.
     */
    public static EngineAccessibilityService instance;

    @Override // android.accessibilityservice.AccessibilityService
    public final void onInterrupt() {
        TravelLog.debug(TAG, "Engine accessibility service interrupt");
    }

    @Override // android.accessibilityservice.AccessibilityService
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    @Override // android.app.Service, android.accessibilityservice.AccessibilityService
    public final void onServiceConnected() {
        super.onServiceConnected();
        TravelLog.debug(TAG, "Engine accessibility service connected.");
        instance = this;
    }

    @Override // android.app.Service, android.accessibilityservice.AccessibilityService
    public final void onDestroy() {
        super.onDestroy();
        TravelLog.debug(TAG, "onDestroy");
        instance = null;
    }
}
