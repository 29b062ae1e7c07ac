/*
 * A timer task that logs a warning and reports code -7 to ImNotificationManager. The task handler
 * schedules it 5000 ms after a details task starts.
 */
package com.oplus.travelengine.imnotification;

import app.travel.util.TravelLog;

import java.util.TimerTask;

/** The limit of one run of a details task: code -7, on which release() runs the task again. */
public final class ImNotificationManager$initGetDetailsFirstTimeout$1 extends TimerTask {

    @Override
    public void run() {
        TravelLog.warn("ImNotificationManager", "Get details first timeout.");
        ImNotificationManager.instance.onImNaviMessage(-7);
    }
}
