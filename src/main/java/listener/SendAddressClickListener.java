/*
 * A preference click handler that builds an explicit intent for the car app's settings activity
 * and starts it from the owning fragment. If the start fails, it logs the error instead of
 * crashing.
 */
package listener;

import android.content.ComponentName;
import android.content.Intent;

import androidx.preference.Preference;

import app.address.ui.AddressSettingFragment;
import app.travel.util.TravelLog;
import config.AppKeys;

/** The send_address entry: opens the car app's settings, where sending addresses to the car is set up. */
public final class SendAddressClickListener implements Preference.OnPreferenceClickListener {
    public final AddressSettingFragment fragment;
    public final Preference preference;

    public SendAddressClickListener(AddressSettingFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        Intent intent = new Intent();
        // The package comes from AppKeys by key, so only the activity class name is fixed here.
        intent.setComponent(new ComponentName(AppKeys.getKey("OCAR"), "com.oplus.ocar.settings.OCarMoreSettingActivity"));
        try {
            // Starting an activity in another package throws if that activity cannot be found or
            // started, and the catch turns this into a log entry.
            fragment.startActivity(intent);
        } catch (Exception e) {
            TravelLog.errorWithException("AddressSettingFragment", "startSendAddress error", e);
        }
        // Returning true marks the click as handled.
        return true;
    }
}
