/*
 * Callback for activity switches, carrying intent, state, class name and display id.
 */
package app.listener;

import android.content.Intent;

public interface ActivitySwitchListener {
    void onActivitySwitch(Intent intent, int state, String className, Integer displayId);
}
