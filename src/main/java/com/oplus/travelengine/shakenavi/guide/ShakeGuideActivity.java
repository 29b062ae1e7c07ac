/*
 * Shows a guide as a bottom dialog with an animation and a tip text that ends in a tappable
 * settings link. onCreate builds and shows the dialog, picks the animation file by screen width
 * and night mode, and asks for the notification permission when notifications are off. The
 * animation then starts in onRequestPermissionsResult, or in onResume when notifications were
 * already on. onStop finishes the activity and removes its task unless keepTask was set after the
 * latest onResume.
 */
package com.oplus.travelengine.shakenavi.guide;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;

import app.bridge.CallbackDispatcher;

import com.oplus.anim.EffectiveAnimationView;
import com.oplus.os.OplusBuild;
import com.oplus.travelengine.R;

import dialogs.CouiAlertDialog;

import java.util.Locale;

import app.shake.guide.GuideDismissListener;

import notification.NotificationHelper;

import preference.BasePreferenceActivity;

import span.ClickSpan;

import kotlin.text.StringsKt;

import app.address.ui.GuideDialogClickListener;

import app.travel.util.AppUtils;
import app.travel.util.TravelLog;

public final class ShakeGuideActivity extends BasePreferenceActivity {
    public static final String TAG = "ShakeGuideActivity";
    /**
     * Set from the launching intent's pageName extra in onCreate and cleared in onDestroy. Because
     * it is static, it is shared by all instances and outlives each one.
     */
    public static String pageName;
    /**
     * Holds System.currentTimeMillis from the most recent onDestroy, and stays 0 until the first
     * destroy.
     */
    public static long lastDestroyTime;

    public EffectiveAnimationView animView;
    /**
     * Reset to false on every onResume, so onStop removes the task unless this is set to true in
     * between.
     */
    public boolean keepTask;
    public AlertDialog guideDialog;
    /**
     * Goes false only when notifications are off at creation, which stops onResume from starting
     * the animation while the permission request is pending.
     */
    public boolean notificationsEnabled = true;
    public TextView tipText;

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish, so the activity leaves with the given enter and exit animations
        // instead of the default transition.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelLog.debug("ShakeGuideActivity", "onCreate");
        pageName = getIntent().getStringExtra("pageName");
        getWindow().setNavigationBarColor(getColor(R.color.background));
        registerReceiver(closeDialogsReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"), Context.RECEIVER_EXPORTED);
        View view = View.inflate(this, R.layout.activity_shake_guide, null);
        CouiAlertDialog builder = new CouiAlertDialog(this, R.style.COUIAlertDialog_Bottom);
        builder.setCustomView(view);
        builder.P.mOnDismissListener = new GuideDismissListener(this, 1);
        builder.setNegativeButton(R.string.shake_guide_button_text, new GuideDialogClickListener(2, this));
        this.guideDialog = builder.create();
        this.tipText = (TextView) view.findViewById(R.id.guide_tip);
        this.animView = (EffectiveAnimationView) view.findViewById(R.id.anim_view);
        // Narrow screens (below 600dp) use the small animation, each in a dark or light variant
        String shakeAnimFileName = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density < 600.0f ? AppUtils.isNightMode(this) ? "shake_anim_small_dark.json" : "shake_anim_small_light.json" : AppUtils.isNightMode(this) ? "shake_anim_large_dark.json" : "shake_anim_large_light.json";
        // For example, a screen 1080 pixels wide at density 3.0 is 360dp wide, so in night mode it
        // plays shake_anim_small_dark.json.
        this.animView.setAnimation(shakeAnimFileName);
        AlertDialog createdDialog = this.guideDialog;
        if (createdDialog != null) {
            createdDialog.setCanceledOnTouchOutside(false);
        }
        AlertDialog dialogToShow = this.guideDialog;
        if (dialogToShow != null) {
            dialogToShow.show();
        }
        // A NotificationHelper is built here only to read areNotificationsEnabled. Request code
        // 100 ties this request to the check in onRequestPermissionsResult.
        if (!new NotificationHelper(this).notificationManager.areNotificationsEnabled()) {
            this.notificationsEnabled = false;
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppCompatDialog shownDialog = this.guideDialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        this.guideDialog = null;
        pageName = null;
        TravelLog.debug("ShakeGuideActivity", "onDestroy");
        lastDestroyTime = System.currentTimeMillis();
        unregisterReceiver(closeDialogsReceiver);
        this.animView.cancelAnimation();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not checked, so the animation starts whether or not the permission was
        // granted.
        if (100 == requestCode) {
            this.animView.playAnimation();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TravelLog.debug("ShakeGuideActivity", "onResume.");
        String info = getResources().getString(R.string.shake_guide_show_settting);
        // The tip from getGuideTipText is followed by the settings text, and only that settings
        // part gets the click span. With a 40-character tip and a 10-character settings text, the
        // span covers 40 to 50.
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(getGuideTipText().concat(info));
        ClickSpan link = new ClickSpan(this);
        ColorStateList linkColor = ColorStateList.valueOf(getColor(R.color.coui_color_label_theme_blue));
        if (linkColor != null) {
            link.linkColor = linkColor;
        }
        link.clickAction = new CallbackDispatcher(7, this);
        spannableStr.setSpan(link, spannableStr.length() - info.length(), spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tipText.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod lets the TextView pass taps to the spans in its text, and the
        // transparent highlight hides the tap background.
        this.tipText.setMovementMethod(LinkMovementMethod.getInstance());
        this.tipText.setText(spannableStr);
        this.keepTask = false;
        if (this.notificationsEnabled) {
            this.animView.playAnimation();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen without keepTask set closes the activity and removes its task from
        // the recents list.
        if (!this.keepTask) {
            finishAndRemoveTask();
        }
    }

    /**
     * Returns the os16 tip when the major number of the release string is at least 16, and the
     * default tip otherwise.
     */
    public final String getGuideTipText() {
        try {
            String osVersion = OplusBuild.VERSION.RELEASE;
            if (osVersion != null) {
                Locale locale = Locale.getDefault();
                String upperCase = osVersion.toUpperCase(locale);
                // Versions look like "V16.0"; major version 16 and above get their own tip
                if (StringsKt.startsWith(upperCase, "V", false)) {
                    String substring = upperCase.substring(1);
                    // Splitting on a literal dot keeps the major part. For example, "v17.2"
                    // upper-cases to "V17.2", drops to "17.2" and yields 17, which gets the os16
                    // tip, while "V15.1" yields 15.
                    if (Integer.parseInt((String) StringsKt.split(substring, new String[]{"."}, false, 0).get(0)) >= 16) {
                        return getString(R.string.shake_guide_tip_os16);
                    }
                }
            }
        } catch (Exception e) {
            // A major part that is not numeric makes parseInt throw, and the failure is logged
            // before falling back to the default tip. A null release, or one without a leading V,
            // also ends at the default tip.
            TravelLog.errorWithException("ShakeGuideActivity", "format version fail", e);
        }
        return getString(R.string.shake_guide_tip);
    }
}
