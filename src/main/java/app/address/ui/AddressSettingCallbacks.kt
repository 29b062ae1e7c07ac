/*
 * Handles a settings fragment's switch for showing the address message, the result of returning
 * from a settings screen, and a FAQ action. Turning the switch on checks in order that
 * notifications are enabled, the scene service is enabled and the widget switch is on. The first
 * failing check shows a dialog or opens settings, then unchecks the switch without firing
 * callbacks. Turning it off only hides the address message.
 */
package app.address.ui

import android.content.ComponentName
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference
import app.travel.util.AppUtils
import app.travel.util.TravelLog
import callback.ActionCallback
import com.oplus.travelengine.R
import config.AppKeys
import dialogs.CouiAlertDialog
import java.io.Serializable

class AddressSettingCallbacks(
    private val fragment: AddressSettingFragment
) : ActivityResultCallback<ActivityResult>, ActionCallback, Preference.OnPreferenceChangeListener {

    /**
     * Runs the same checks after the user returns from a settings screen, but only once
     * notifications are enabled. If the widget switch is still off, a set waitingForResult flag is
     * cleared instead of opening the scene service settings again. When every check passes, the
     * message is shown and the switch is checked without a callback.
     */
    override fun onActivityResult(result: ActivityResult) {
        // 系统微件通知引导权限设置
        if (fragment.isNotificationEnabled()) {
            val serviceEnabled = fragment.isSceneServiceEnabled()
            if (!serviceEnabled) {
                fragment.showEnableDialog()
            } else if (!fragment.isWidgetSwitchOn()) {
                if (fragment.waitingForResult) {
                    fragment.waitingForResult = false
                } else {
                    fragment.launchSceneServiceSettings(true)
                }
            } else {
                fragment.setShowAddressMessage(true)
                fragment.switchPreference.setCheckedWithoutCallBack(true)
            }
        }
    }

    override fun onAction() {
        val intent = Intent()
        intent.action = "com.oplus.travelengine.JUMPFAQ"
        // The target package name comes from AppKeys under "OCAR".
        intent.component = ComponentName(
            AppKeys.getKey("OCAR"), "com.oplus.ocar.settings.OCarMoreSettingActivity"
        )
        try {
            fragment.startActivity(intent)
        } catch (exception: Exception) {
            TravelLog.errorWithException(
                "AddressSettingFragment",
                "startOCarFaq error",
                exception
            )
        }
    }

    /** The switch's change is handled once its new state is set, so that a failed check can put it back. */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // The handler is posted to the view from lazyDelegate, so it runs after this method
        // returns true and the switch has taken its new value.
        fragment.lazyDelegate.value.post { onSwitchChanged(newValue as Serializable) }
        return true
    }

    fun onSwitchChanged(value: Serializable) {
        // E is called with false now and with true 500 ms later on the same view, for every
        // change, whichever way the switch moved.
        fragment.switchPreference.E(false)
        fragment.lazyDelegate
            .value
            .postDelayed({ fragment.switchPreference.E(true) }, 500L)
        // newValue must be a Boolean; any other value throws ClassCastException here.
        if (value as Boolean) {
            // 开
            if (!fragment.isNotificationEnabled()) {
                val dialog = CouiAlertDialog(fragment.J())
                dialog.setTitle(R.string.open_notification_title)
                dialog.setMessage(R.string.open_notification_tip)
                dialog.setPositiveButton(R.string.cancel, AccessibilityDialogClickListener(1))
                dialog.setNeutralButton(R.string.setting, GuideDialogClickListener(1, fragment))
                dialog.showDialog()
                // Reverts the switch on the main thread without a callback, so onPreferenceChange
                // is not entered again.
                AppUtils.runOnMainThread {
                    fragment.switchPreference.setCheckedWithoutCallBack(false);
                }
            } else {
                val serviceEnabled = fragment.isSceneServiceEnabled()
                if (!serviceEnabled) {
                    fragment.showEnableDialog()
                    AppUtils.runOnMainThread {
                        fragment.switchPreference.setCheckedWithoutCallBack(false);
                    }
                } else if (!fragment.isWidgetSwitchOn()) {
                    //弹窗提示微件没有开启 要用户去开启
                    fragment.launchSceneServiceSettings(true)
                    AppUtils.runOnMainThread {
                        fragment.switchPreference.setCheckedWithoutCallBack(false);
                    }
                } else {
                    fragment.setShowAddressMessage(true)
                }
            }
        } else {
            // 关
            fragment.setShowAddressMessage(false)
        }
    }
}
