/*
 * Turns update details into a ready-to-show dialog for this app's own package. The constructor
 * takes an UpdateConfig and binds to the process-wide UpdateManager. When SAU answers a check,
 * listener calls onUpdateChecked, which posts a DialogShowTask to the main thread; that task calls
 * createSauDialog or createUpdateDialog. Both builders read the title, description, size and
 * forced flag through getters that each choose a source again: the UpdateManager's AppUpdateInfo
 * for this package when isSauVersionSupported is true, or else the local UpdateChecker's
 * currentInfo when an SAU package is installed. With no SAU package, the getters return null, -1
 * or false.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valberen.sau.aidl.AppUpdateInfo;

import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;
import app.update2.UpdateChecker;
import app.update2.UpdateInfo;
import app.update2.UpgradeDialog;
import common.UpdateListener;
import sau.SauConstants;

/**
 * Builds the self-update dialogs of this app from the update details reported by SAU
 * or by the local update checker.
 */
public final class SelfUpdateAgent {

    public final UpdateManager updateManager;
    public final DynamicDispatcher stateListener;
    public final Context context;
    /**
     * While true, onUpdateChecked posts no dialog.
     */
    public boolean dismissed;
    /**
     * Read only on the fallback path of the getters and isForcedUpdate, which use it directly, so
     * it must be set before a dialog is built on a device with only the older SAU.
     */
    public UpdateChecker localUpdate;
    public final String packageId;
    public final Handler mainHandler;
    public final Integer overrideResId;
    /**
     * Static, so every agent shares the style of the agent constructed last.
     */
    public static int dialogStyle;
    public int dialogMode;
    public boolean updating = false;
    /** Told by the UpdateManager when SAU has answered the check of this app. */
    public final UpdateListener listener = this::onUpdateChecked;

    public SelfUpdateAgent(UpdateConfig config) {
        this.context = config.context;
        this.dialogMode = 0;
        this.stateListener = new DynamicDispatcher(this);
        this.packageId = config.packageName;
        this.dialogStyle = config.alertStyle;
        this.overrideResId = config.overrideStyle;

        Context appContext = this.context.getApplicationContext();

        // Double-checked locking creates the shared UpdateManager once, from the application
        // context rather than the given context. Every agent then uses that same instance.
        if (UpdateManager.instance == null) {
            synchronized (UpdateManager.class) {
                if (UpdateManager.instance == null) {
                    UpdateManager.instance = new UpdateManager(appContext);
                }
            }
        }
        this.updateManager = UpdateManager.instance;

        // Bound to the main looper, so the dialog is built and shown on the UI thread whatever
        // thread onUpdateChecked runs on.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Shows the SAU dialog on the main thread when SAU offers this app an update. */
    private void onUpdateChecked(String packageName) {
        // The callback carries a package name, so only this app's package with a stored
        // AppUpdateInfo and no dismissal leads to mode 2, the SAU dialog.
        if (packageId.equals(packageName) && updateManager.updateInfoMap.get(packageId) != null && !dismissed) {
            mainHandler.post(new DialogShowTask(this, 2));
        }
    }

    /**
     * Divides by 1024 until the value is below 1024 and counts the steps to choose the unit, then
     * rounds to one decimal. For example, 1536 becomes 1.5 and "1.5KB", 1000 stays "1000.0B", and
     * the unknown size -1 from getPackageSize gives "-1.0B".
     */
    public static String formatSize(long j) {
        String[] strArr = {"B", "KB", "MB", "GB"};
        double d = j;
        int i = 0;
        while (d >= 1024.0d) {
            d /= 1024.0d;
            i++;
        }

        // Math.round(d * 10) / 10.0f keeps one decimal place, and the float's string form always
        // has at least one digit after the point.
        return String.format("%s%s", Float.valueOf(Math.round(d * 10) / 10.0f), strArr[i]);
    }

    /**
     * Builds the dialog for an update reported by SAU; callers show it themselves, as
     * DialogShowTask does. Forced updates get button set 8 and cannot be cancelled, and other
     * updates get set 9 and can be. The choice and cancel listeners are created with mode 0, where
     * createUpdateDialog passes 1.
     */
    public static UpgradeDialog createSauDialog(SelfUpdateAgent updateAgent) {
        String title = updateAgent.getTitle();
        String description = updateAgent.getUpdateDescription();
        String sizeFormatted = SelfUpdateAgent.formatSize(updateAgent.getPackageSize());
        final Context context = updateAgent.context;

        UpgradeDialog upgradeDialog = new UpgradeDialog(context, updateAgent.overrideResId);
        AppUtils.logDebug("SauSelfUpdateAgent", "sauAlertDialog =" + upgradeDialog);
        upgradeDialog.appendVersion(title);
        upgradeDialog.appendSize(sizeFormatted);
        ((TextView) upgradeDialog.descriptionText).setText(description);
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) updateAgent.updateManager.updateInfoMap.get(updateAgent.packageId);
        // The flag value 4 in f selects network prompt state 1. When that flag is clear, or no
        // info is stored, the prompt state stays as UpgradeDialog set it.
        boolean z = appUpdateInfo != null && (appUpdateInfo.f & 4) != 0;

        if (z) {
            upgradeDialog.setNetworkPromptState(1);
        }

        if (updateAgent.isForcedUpdate()) {
            upgradeDialog.updateButtons(8);
            upgradeDialog.setDialogCancelable(false);
        } else {
            upgradeDialog.updateButtons(9);
            upgradeDialog.setDialogCancelable(true);
        }

        upgradeDialog.paint = new DialogChoiceListener(updateAgent, upgradeDialog, 0);
        DialogCancelListener cancelListener = new DialogCancelListener(updateAgent, 0);
        Object alertDialog = upgradeDialog.dialog;
        AlertDialog appCompatDialog = (AlertDialog) alertDialog;
        if (appCompatDialog != null) {
            appCompatDialog.setOnCancelListener(cancelListener);
        }

        // A dialog built on a non-Activity context gets window type 2038, the platform's
        // TYPE_APPLICATION_OVERLAY, so it has a window type of its own without an Activity.
        if (!(context instanceof Activity)) {
            AlertDialog appCompatDialogShow = (AlertDialog) alertDialog;
            if (appCompatDialogShow != null) {
                Window dialogWindow = appCompatDialogShow.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setType(2038);
                }
            }
        }

        return upgradeDialog;
    }

    /**
     * Builds the dialog the same way as createSauDialog, with three differences: the network
     * prompt state is always 2, forced updates use button set 6 and other updates set 7, and both
     * listeners get mode 1.
     */
    public static UpgradeDialog createUpdateDialog(SelfUpdateAgent updateAgent) {
        String title = updateAgent.getTitle();
        String description = updateAgent.getUpdateDescription();
        String sizeFormatted = SelfUpdateAgent.formatSize(updateAgent.getPackageSize());
        final Context context = updateAgent.context;

        UpgradeDialog upgradeDialog = new UpgradeDialog(context, updateAgent.overrideResId);
        AppUtils.logDebug("SauSelfUpdateAgent", "sauAlertDialog =" + upgradeDialog);
        upgradeDialog.appendVersion(title);
        upgradeDialog.appendSize(sizeFormatted);
        ((TextView) upgradeDialog.descriptionText).setText(description);
        upgradeDialog.setNetworkPromptState(2);

        if (updateAgent.isForcedUpdate()) {
            upgradeDialog.updateButtons(6);
            upgradeDialog.setDialogCancelable(false);
        } else {
            upgradeDialog.setDialogCancelable(true);
            upgradeDialog.updateButtons(7);
        }

        upgradeDialog.paint = new DialogChoiceListener(updateAgent, upgradeDialog, 1);
        DialogCancelListener cancelListener = new DialogCancelListener(updateAgent, 1);
        Object alertDialog = upgradeDialog.dialog;
        AlertDialog appCompatDialog = (AlertDialog) alertDialog;
        if (appCompatDialog != null) {
            appCompatDialog.setOnCancelListener(cancelListener);
        }

        if (!(context instanceof Activity)) {
            AlertDialog appCompatDialogShow = (AlertDialog) alertDialog;
            if (appCompatDialogShow != null) {
                Window dialogWindow = appCompatDialogShow.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setType(2038);
                }
            }
        }

        return upgradeDialog;
    }

    /**
     * Returns true when a supported SAU has stored an AppUpdateInfo whose d equals 1, or, on the
     * fallback path, when the local UpdateInfo has forceType 1. It returns false when neither
     * source has info.
     */
    public boolean isForcedUpdate() {
        boolean isSauVersion = SelfUpdateAgent.this.isSauVersionSupported();

        boolean isMandatoryUpdateRequired = false;
        if (isSauVersion) {
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) updateManager.updateInfoMap.get(packageId);

            if (appUpdateInfo != null && appUpdateInfo.d == 1) {
                isMandatoryUpdateRequired = true;
            }
        } else {
            // This branch runs only when the older SAU package is installed with a version code
            // below 20, because isSauVersionSupported returns true whenever the older package is
            // absent and the newer one is found.
            if (isSauInstalled()) {
                UpdateInfo updateCheckerInfo = localUpdate.currentInfo;

                if (updateCheckerInfo != null && updateCheckerInfo.forceType == 1) {
                    isMandatoryUpdateRequired = true;
                }
            }
        }

        return isMandatoryUpdateRequired;
    }

    /**
     * Retrieves the update description.
     *
     * @return A {@code String} containing the update description, or null if not available.
     */
    public String getUpdateDescription() {
        String updateDescription = null;
        // Each getter repeats the package lookups of isSauVersionSupported and, on the fallback
        // path, of isSauInstalled, so building one dialog queries the package manager several
        // times.
        boolean isSauVersion = SelfUpdateAgent.this.isSauVersionSupported();

        if (isSauVersion) {
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.updateManager.updateInfoMap.get(this.packageId);
            if (appUpdateInfo != null) {
                updateDescription = appUpdateInfo.m;
            }
        } else {
            if (this.isSauInstalled()) {
                UpdateInfo updateInfo = this.localUpdate.currentInfo;
                if (updateInfo != null) {
                    updateDescription = updateInfo.description;
                }

            }
        }

        return updateDescription;
    }

    /**
     * Gets the size of the package.
     *
     * @return A {@code long} representing the package size. Returns -1 if size cannot be determined.
     */
    public long getPackageSize() {
        // The value -1 passes through formatSize unchanged and is shown as "-1.0B".
        long packageSize = -1;
        boolean isSauVersion = SelfUpdateAgent.this.isSauVersionSupported();

        if (isSauVersion) {
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.updateManager.updateInfoMap.get(this.packageId);
            if (appUpdateInfo != null) {
                packageSize = appUpdateInfo.i;
            }
        } else {
            if (this.isSauInstalled()) {
                UpdateInfo updateInfo = this.localUpdate.currentInfo;
                if (updateInfo != null) {
                    packageSize = updateInfo.size;
                }
            }
        }

        return packageSize;
    }

    /**
     * Retrieves the title of the available update.
     *
     * @return A {@code String} containing the title, or null if not available.
     */
    public String getTitle() {
        // Both dialog builders pass this value to appendVersion, so the version text shown is
        // whatever this returns, including null.
        String appTitle = null;
        boolean isSauVersion = SelfUpdateAgent.this.isSauVersionSupported();

        if (isSauVersion) {
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.updateManager.updateInfoMap.get(this.packageId);
            if (appUpdateInfo != null) {
                appTitle = appUpdateInfo.l;
            }
        } else {
            if (this.isSauInstalled()) {
                UpdateInfo updateInfo = this.localUpdate.currentInfo;
                if (updateInfo != null) {
                    appTitle = updateInfo.title;
                }
            }
        }

        return appTitle;
    }

    /**
     * Checks if the SAU is installed.
     *
     * @return true if SAU installed, false otherwise.
     */
    public boolean isSauInstalled() {
        // Looks up the two SAU package names separately. For a missing package, getPackageInfo
        // throws NameNotFoundException, which is logged and leaves that PackageInfo null, so the
        // presence of either package gives true.
        Context context = this.context;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(SauConstants.PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.logWarning("SauSelfUpdateAgent", " not support old sau");
            AppUtils.logDebug("SauSelfUpdateAgent", "the errorInfo is " + e.getMessage());

        }

        PackageInfo packageInfo2 = null;
        try {
            packageInfo2 = context.getPackageManager().getPackageInfo("com.oplus.sau", 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.logWarning("SauSelfUpdateAgent", " not support oplus sau");
            AppUtils.logDebug("SauSelfUpdateAgent", "the errorInfo is " + e.getMessage());
        }

        return packageInfo != null || packageInfo2 != null;
    }

    /**
     * Checks if the system supports a compatible SAU version.
     *
     * @return true support , false not
     */
    public boolean isSauVersionSupported() {
        // Uses the UpdateManager's application context. When the older package is present, it
        // decides alone: a version code of 20 or higher is supported and a lower one is not, and
        // the newer package is not checked. Only when the older package is missing does the
        // presence of the newer one decide, and with neither the result is false.
        Context context = this.updateManager.context;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(SauConstants.PACKAGE_NAME, 0);
            long versionCode = packageInfo.getLongVersionCode();
            boolean result = versionCode >= 20;
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.logDebug("SauUpdateAgent", "not support old sau");
            AppUtils.logDebug("SauUpdateAgent", "the errorInfo is " + e.getMessage());
            try {
                packageInfo = context.getPackageManager().getPackageInfo("com.oplus.sau", 0);
                // getPackageInfo throws for a missing package instead of returning null, so
                // reaching this line means the package exists.
                return packageInfo != null;
            } catch (PackageManager.NameNotFoundException e1) {
                AppUtils.logWarning("SauUpdateAgent", " not support oplus sau");
                AppUtils.logDebug("SauUpdateAgent", "the errorInfo is " + e1.getMessage());
                return false;
            }
        }
    }
}
