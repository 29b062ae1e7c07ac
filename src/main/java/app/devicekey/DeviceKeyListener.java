package app.devicekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.address.check.AppSwitchMonitor;
import app.address.check.SwitchRef;

/**
 * Listens for the home and recents keys while a tracked page is open: a press checks, off the main thread, whether
 * the page was left (an exit event of the monitor's current page).
 */
public final class DeviceKeyListener {
    public final Context context;
    public BroadcastReceiver receiver;

    public DeviceKeyListener(Context context, SwitchRef ref) {
        this.context = context;
        BroadcastReceiver keyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                    AppSwitchMonitor monitor = ref.switcher;
                    new Thread(() -> monitor.dispatchSwitchEvent(null, 1, monitor.currentPageName, null, null)).start();
                }
            }
        };
        context.registerReceiver(keyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED);
        this.receiver = keyReceiver;
    }
}
