/*
 * Dialog dismiss handler that closes the dialog held by one of two activities and then finishes
 * that activity's task. The type given at construction picks the activity: 0 means the
 * accessibility-authorize activity and any other value the shake guide activity. The owner must
 * really be an instance of the chosen class, or the cast throws ClassCastException.
 */
package app.shake.guide;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.oplus.travelengine.shakenavi.guide.ShakeAccessibilityAuthorizeActivity;
import com.oplus.travelengine.shakenavi.guide.ShakeGuideActivity;

import preference.BasePreferenceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BasePreferenceActivity owner;

    public GuideDismissListener(BasePreferenceActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both branches dismiss the stored dialog only when it is non-null, then call
        // finishAndRemoveTask so the activity also leaves the recent-tasks list.
        switch (this.type) {
            case 0:
                ShakeAccessibilityAuthorizeActivity authorizeActivity = (ShakeAccessibilityAuthorizeActivity) this.owner;
                int i = ShakeAccessibilityAuthorizeActivity.flag;
                // Throws if the owner is null, before any dialog field is read.
                Intrinsics.checkNotNullParameter(authorizeActivity, "this$0");
                AppCompatDialog authorizeDialog = authorizeActivity.dialog;
                if (authorizeDialog != null) {
                    authorizeDialog.dismiss();
                }
                authorizeActivity.finishAndRemoveTask();
                return;
            default:
                ShakeGuideActivity guideActivity = (ShakeGuideActivity) this.owner;
                String str = ShakeGuideActivity.pageName;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                AppCompatDialog guideDialog = guideActivity.guideDialog;
                if (guideDialog != null) {
                    guideDialog.dismiss();
                }
                guideActivity.finishAndRemoveTask();
                return;
        }
    }
}
