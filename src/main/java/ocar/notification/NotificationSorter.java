/*
 * Reports a push notification builder to an ISortListener. The success flag it reports depends
 * only on whether PushContextHolder holds a Context. The builder and the sortedNotifications list
 * are passed on as they are.
 */
package ocar.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.heytap.msp.push.mode.NotificationSortMessage;
import com.heytap.msp.push.notification.ISortListener;
import com.heytap.msp.push.notification.PushNotification;

import java.util.ArrayList;

import com.heytap.msp.push.PushContextHolder;

public final class NotificationSorter {

    /**
     * The same list instance goes to every listener call; this class adds nothing to it.
     */
    public final ArrayList sortedNotifications;
    public NotificationSorter() {
        new ArrayList();
        this.sortedNotifications = new ArrayList();
    }

    public final void sort(PushNotification.Builder notification, ISortListener sortListener) {
        // A null builder returns at once, and the listener is not called.
        if (notification == null) {
            return;
        }

        int autoCancel = notification.getAutoDelete();
        int priority = notification.getImportantLevel();
        String messageId = notification.getMessageId();
        String extras = notification.getStatisticData();

        Context context = PushContextHolder.instance.context;
        boolean success;
        if (context == null) {
            success = false;
        } else {
            try {
                NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            } catch (Throwable th) {
            }

            new NotificationSortMessage(
                messageId, priority, autoCancel, false,
                System.currentTimeMillis(), extras
            ).getAutoDelete();
            success = true;
        }

        // With a null listener the method has no visible result.
        if (sortListener != null) {
            sortListener.buildCompleted(success, notification, sortedNotifications);
        }
    }
}
