/*
 * Handles clicks on a dialog button, with the action picked by the type given at construction.
 * Types 0 and 1 do nothing. Type 2 stores false and any other type stores true under
 * "accessibility_authorized", in the shared preferences reached through the DynamicDispatcher's
 * context, and then dismisses the dialog.
 */
package app.address.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.travel.DynamicDispatcher;

import app.travel.util.AppUtils;

import com.oplus.travelengine.shakenavi.guide.ShakeAccessibilityAuthorizeActivity;

import shake.navigation.ShakeNavigation;

public final class AccessibilityDialogClickListener implements DialogInterface.OnClickListener {
	public final int type;

	public AccessibilityDialogClickListener(int type) {
		this.type = type;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// AddressSettingFragment passes type 0 for its cancel button, so that click runs no code
		// here.
		switch (this.type) {
			case 0: {
				break;
			}
			case 1: {
				break;
			}
			case 2: {
				int flag = ShakeAccessibilityAuthorizeActivity.flag;
				ShakeNavigation navigation = ShakeNavigation.INSTANCE;
				DynamicDispatcher dispatcher = DynamicDispatcher.getInstance();
				SharedPreferences preferences = AppUtils.getSharedPreferences2((Context) dispatcher.value);
				// A null preferences object skips only the write; the dialog is still dismissed.
				if (preferences != null) {
					preferences.edit().putBoolean("accessibility_authorized", false).apply();
				}

				dialog.dismiss();
				break;
			}
			default: {
				int flag = ShakeAccessibilityAuthorizeActivity.flag;
				ShakeNavigation navigation = ShakeNavigation.INSTANCE;
				DynamicDispatcher dispatcher = DynamicDispatcher.getInstance();
				SharedPreferences preferences = AppUtils.getSharedPreferences2((Context) dispatcher.value);
				if (preferences != null) {
					preferences.edit().putBoolean("accessibility_authorized", true).apply();
				}

				dialog.dismiss();
			}
		}

	}
}
