/*
 * A timer task that runs on its Timer's thread, logs a warning, then reports through the same
 * onImNaviMessage path as every other result code.
 */
package com.oplus.travelengine.imnotification;

import app.travel.util.TravelLog;

import java.util.TimerTask;

/** The 8 s limit of a details task: ends it with code -6. */
public final class ImNotificationManager$initGetDetailsTimeout$1 extends TimerTask {

    @Override
    public void run() {
        TravelLog.warn("ImNotificationManager", "Get details timeout.");
        ImNotificationManager.instance.onImNaviMessage(-6);
    }
}
