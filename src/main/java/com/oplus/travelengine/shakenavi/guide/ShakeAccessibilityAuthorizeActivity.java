/*
 * Shows a bottom alert dialog with a custom authorization layout for as long as this activity
 * lives. onCreate registers the close-system-dialogs receiver and shows the dialog, and onDestroy
 * unregisters that receiver and dismisses the dialog, so the two must stay paired.
 */
package com.oplus.travelengine.shakenavi.guide;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;

import com.oplus.travelengine.R;

import dialogs.CouiAlertDialog;

import app.shake.guide.GuideDismissListener;

import preference.BasePreferenceActivity;

import app.address.ui.AccessibilityDialogClickListener;

public final class ShakeAccessibilityAuthorizeActivity extends BasePreferenceActivity {
    public static final int flag = 0;

    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getColor(R.color.background));
        registerReceiver(closeDialogsReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"), Context.RECEIVER_EXPORTED);
        View view = View.inflate(this, R.layout.activity_accessibility_authorize, null);
        CouiAlertDialog builder = new CouiAlertDialog(this, R.style.COUIAlertDialog_Bottom);
        builder.setCustomView(view);
        // The positive button carries the refuse label and the negative button the allow label,
        // and each gets its own AccessibilityDialogClickListener.
        builder.setPositiveButton(R.string.dialog_refuse, new AccessibilityDialogClickListener(2));
        // The dismiss listener is set directly on the builder's params, so the created dialog
        // carries it.
        builder.P.mOnDismissListener = new GuideDismissListener(this, 0);
        builder.setNegativeButton(R.string.dialog_allow, new AccessibilityDialogClickListener(3));
        this.dialog = builder.create();
        AlertDialog createdDialog = this.dialog;
        if (createdDialog != null) {
            createdDialog.setCanceledOnTouchOutside(false);
        }
        AlertDialog dialogToShow = this.dialog;
        if (dialogToShow != null) {
            dialogToShow.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate, since unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(closeDialogsReceiver);
        AppCompatDialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        this.dialog = null;
    }
}
