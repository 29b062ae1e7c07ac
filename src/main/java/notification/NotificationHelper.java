/*
 * Fetches the NotificationManager system service once, at construction, from the given context and
 * keeps it in a public final field.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

/** The app's notification access for a context. */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }
}
