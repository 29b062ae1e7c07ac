/*
 * A binder callback for one details task's mirage display, created with that task's notification.
 * When the display appears, it records the display id, attaches the shared address listener for
 * that display and starts the collector. It then launches the notification's content intent on
 * that display. Finally it queues the map-node search on the task handler, so the search runs on
 * the task thread after the current message.
 */
package com.oplus.travelengine.imnotification;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.service.notification.StatusBarNotification;

import app.flow.IntentAddressCollector;
import app.travel.util.TravelLog;

import com.oplus.miragewindow.IOplusMirageDisplayObserver;

/**
 * Hears the mirage display of a details task: opens the notification's chat on it, listens there for
 * the map page, and looks for the chat's last map node on the task handler.
 */
public final class ImNotificationManager$startMirageWindow$mMirageDisplayObserver$1 extends IOplusMirageDisplayObserver.Stub {
    private final StatusBarNotification sbn;

    public ImNotificationManager$startMirageWindow$mMirageDisplayObserver$1(StatusBarNotification sbn) {
        this.sbn = sbn;
    }

    @Override
    public void onMirageDisplayAdded(int displayId) {
        TravelLog.debug("ImNotificationManager", "Mirage display added: " + displayId);
        ImNotificationManager.outerDisplayId = displayId;
        IntentAddressCollector collector = (IntentAddressCollector) ImNotificationManager.intentAddressCollector$delegate.getValue();
        // The listener is tied to this display id, so address results from other displays do not
        // reach it.
        collector.addListener(displayId, ImNotificationManager.intentAddressCollectorListener);
        collector.start();
        PendingIntent contentIntent = sbn == null ? null : sbn.getNotification().contentIntent;
        // A null notification or a missing content intent skips the launch, but the search is
        // still queued.
        if (contentIntent != null) {
            try {
                contentIntent.send(ImNotificationManager.getContext(), 0, null, null, null, null,
                        ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle());
            } catch (PendingIntent.CanceledException e) {
                TravelLog.errorWithException("ImNotificationManager", "Open chat failed.", e);
            }
        }
        // Posted rather than called directly, so the search leaves the binder thread and runs on
        // the task thread.
        ImNotificationManager.getTaskHandler().post(() -> ImNotificationManager.instance.getLastMapNodeAndClick(Integer.MAX_VALUE, sbn));
    }

    @Override
    public void onMirageDisplayRemoved(int displayId) {
        TravelLog.debug("ImNotificationManager", "Mirage display removed: " + displayId);
    }
}
