/*
 * Companion holder with only constructors; OplusAppSwitchMonitor creates one in its static
 * initializer.
 */
package com.oplus.travelengine.appstatemonitor.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OplusAppSwitch$Companion {

    private OplusAppSwitch$Companion() {
    }

    public OplusAppSwitch$Companion(DefaultConstructorMarker marker) {
        this();
    }
}
