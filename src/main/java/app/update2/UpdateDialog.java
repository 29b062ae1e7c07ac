/*
 * Shows the update offer held in info and, once the user agrees, marks that package's row in the
 * system updater's update_info table as updating. show() fills an UpgradeDialog from info, stores
 * info as session and registers this instance in AppUtils.upgradeController before the dialog
 * appears. upgradeNow() writes against session, so show() must have run first.
 */
package app.update2;

import android.content.ContentValues;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.travel.util.AppUtils;
import app.update.SelfUpdateAgent;
import routing.BinderCache;

/**
 * The jar route's offer of the system updater's update; "upgrade now" (BinderCache.onChoice) marks
 * the row as updating, and the updater installs it.
 */
public final class UpdateDialog {
    public Context context;
    public UpdateInfo info;
    /** The offer the showing dialog answers. */
    public UpdateInfo session;

    public void show(String title, Float ratio, Integer textColor) {
        UpgradeDialog dialog = new UpgradeDialog(context, textColor);
        dialog.appendVersion(info.versionName);
        dialog.appendSize(SelfUpdateAgent.formatSize(info.size));
        ((TextView) dialog.descriptionText).setText(info.description);
        // When patchFinished is 1 the prompt state is 2, otherwise 0. When canUseOld is 0, button
        // set 7 is chosen and the dialog cannot be cancelled.
        dialog.setNetworkPromptState(info.patchFinished == 1 ? 2 : 0);
        dialog.updateButtons(info.canUseOld == 0 ? 7 : 6);
        dialog.setDialogCancelable(info.canUseOld != 0);
        dialog.paint = new BinderCache(dialog);
        session = info;
        // This is a single global slot, so a later show() on another instance replaces this one.
        AppUtils.upgradeController = this;
        ((AlertDialog) dialog.dialog).show();
    }

    public void upgradeNow() {
        ContentValues values = new ContentValues();
        values.put("status_updating", 1);
        // Only rows whose pkg_name equals session's package are changed; if session is still null,
        // reading packageName throws.
        context.getContentResolver().update(UpdateInfoColumns.UPDATE_INFO_URI, values, "pkg_name=?", new String[]{session.packageName});
    }
}
