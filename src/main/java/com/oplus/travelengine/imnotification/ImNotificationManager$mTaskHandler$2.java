/*
 * Builds the handler that runs IM details tasks one at a time on its own ImNotificationTask
 * thread. A message whose what is 1 carries the notification. Handling it clears the release flag,
 * toggles the details timer, arms the 5000 ms first-run timeout, turns on the accessibility
 * service and opens the mirage window. Messages are handled in order, so a second task waits until
 * the first handleMessage call returns.
 */
package com.oplus.travelengine.imnotification;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.service.notification.StatusBarNotification;

import app.travel.util.ImDetailsTimer;
import app.travel.util.TravelLog;
import device.DeviceUtils;

import com.oplus.travelengine.travelaccessibilityservice.EngineAccessibilityService;

import java.util.Timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Source of ImNotificationManager's task handler. Message 1 starts a details task for its notification:
 * the first-run timeout (-7), the accessibility service, and the chat on a new mirage display.
 */
final class ImNotificationManager$mTaskHandler$2 extends Lambda<Handler> implements Function0<Handler> {

    public static final ImNotificationManager$mTaskHandler$2 INSTANCE = new ImNotificationManager$mTaskHandler$2();

    ImNotificationManager$mTaskHandler$2() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        HandlerThread thread = new HandlerThread("ImNotificationTask");
        // The thread must be started before its looper is read, because getLooper on a thread that
        // is not alive returns null.
        thread.start();
        return new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    return;
                }
                StatusBarNotification sbn = (StatusBarNotification) msg.obj;
                TravelLog.debug("ImNotificationManager", "==============> Task start. sbn: " + sbn);
                // Cleared before the timers and window start, so the new task begins unreleased.
                ImNotificationManager.setRelease(false);
                ImDetailsTimer.instance.toggleTimestamp();
                // Each run puts a fresh Timer and task in these static fields, replacing the
                // previous ones, so only the latest can be reached through them.
                ImNotificationManager.firstTimeoutTimer = new Timer();
                ImNotificationManager.firstTimeoutTask = new ImNotificationManager$initGetDetailsFirstTimeout$1();
                ImNotificationManager.firstTimeoutTimer.schedule(ImNotificationManager.firstTimeoutTask, 5000L);
                Context context = ImNotificationManager.getContext();
                // The result of enabling is only logged; the task goes on even if enabling fails.
                TravelLog.debug("ImNotificationManager", "Enable accessibility service: " + DeviceUtils.setAccessibilityServiceEnabled(context,
                        new ComponentName(context, EngineAccessibilityService.class), true));
                // First takes startMirageWindow's return value; the display observer later
                // overwrites it with the id of the display that was added.
                ImNotificationManager.outerDisplayId = ImNotificationManager.startMirageWindow(sbn);
            }
        };
    }
}
