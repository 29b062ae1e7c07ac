/*
 * A content observer that refreshes AssertLog's cached panic flag whenever the observed setting
 * changes.
 */
package settings;

import android.database.ContentObserver;

import app.log.AssertLog;

/** Observes Settings.System log_switch_type and re-reads whether AssertLog logs. */
public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(int kind) {
        // With a null handler, onChange runs on whichever thread delivers the notification.
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        AssertLog.panicEnabled = AssertLog.isPanicEnabled();
    }
}
