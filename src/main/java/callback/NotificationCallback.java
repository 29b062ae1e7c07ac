/*
 * A listener for other apps' status bar notifications; it also inherits everything Config
 * declares.
 */
package callback;

import android.service.notification.StatusBarNotification;

import app.state.Config;

/** Hears the notifications posted by other apps (ImNotificationManager). */
public interface NotificationCallback extends Config {
    void onNewAppNotification(StatusBarNotification sbn);
}
