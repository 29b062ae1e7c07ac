/*
 * Handler callback that forwards every message to AppSwitchMonitor.dispatchMessage and always
 * marks it handled.
 */
package com.oplus.travelengine.appstatemonitor.impl;

import android.os.Handler;
import android.os.Message;

public final class MonitorMessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(final Message message) {
        AppSwitchMonitor.dispatchMessage(message);
        // Returning true stops Handler from also calling its own handleMessage.
        return true;
    }
}
