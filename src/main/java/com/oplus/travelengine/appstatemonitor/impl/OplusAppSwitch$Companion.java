package com.oplus.travelengine.appstatemonitor.impl;

import app.reflect.e_2;

/**
 * Stateless holder, created once from OplusAppSwitchMonitor's static initializer.
 */
public final class OplusAppSwitch$Companion {

    private OplusAppSwitch$Companion() {
    }

    /**
     * The marker argument is ignored.
     */
    public OplusAppSwitch$Companion(e_2 marker) {
        this();
    }
}
