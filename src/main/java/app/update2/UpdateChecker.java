/*
 * Looks up the pending update for a package through the update_info content provider and decides
 * whether to show an update dialog. queryUpdateInfo reads the first matching row into an
 * UpdateInfo and returns null when there is no row or the row is marked as updating.
 * checkAndShowUpdate takes that result. Unless launchCheckCount and canUseOld are both 0, it shows
 * the dialog only on every Nth call, counting calls per package in the default SharedPreferences.
 */
package app.update2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import common.UpdateListener;

public final class UpdateChecker {
    /**
     * Column order matters: queryUpdateInfo reads values by position, so index 1 is pkg_name, 12
     * is file_name and 17 is status_updating.
     */
    public static final String[] PROJECTION = {"_id", "pkg_name", "type", "new_version_code", "new_version_name", "description", "can_use_old", "md5_patch", "md5_all", "url", "size", "all_size", "file_name", "old_file_dir", "download_finished", "patch_finished", "install_finished", "status_updating"};

    public UpdateInfo currentInfo;
    public Integer level;
    public int launchCheckCount;
    public String title;
    public Float ratio;
    public String subtitle;
    public final Context context;
    public String packageName;
    public UpdateListener listener;
    public UpdateListener updateCallback;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    public static UpdateInfo queryUpdateInfo(UpdateChecker checker, Context context, String packageName) {

        if (context == null || packageName == null) {
            return null;
        }

        StringBuilder selection = new StringBuilder("pkg_name='");
        selection.append(packageName);
        selection.append("'");

        // The selection is the literal pkg_name='<packageName>' with no arguments, and only the
        // first row of the result is read.
        Cursor cursor = context.getContentResolver().query(UpdateInfoColumns.UPDATE_INFO_URI, PROJECTION, selection.toString(), null, null);

        UpdateInfo info = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    info = new UpdateInfo();
                    info.packageName = cursor.getString(1);
                    // Columns read without being stored are discarded; every index follows the
                    // PROJECTION order.
                    cursor.getInt(2);
                    cursor.getInt(3);
                    info.versionName = cursor.getString(4);
                    info.description = cursor.getString(5);
                    info.canUseOld = cursor.getInt(6);
                    cursor.getString(7);
                    cursor.getString(8);
                    cursor.getString(9);
                    info.size = cursor.getInt(10);
                    cursor.getInt(11);
                    info.fileName = cursor.getString(12);
                    cursor.getString(13);
                    cursor.getInt(14);
                    info.patchFinished = cursor.getInt(15);
                    cursor.getInt(16);
                    info.statusUpdating = cursor.getInt(17);
                }
            } catch (Throwable error) {
                // The cursor is closed before the error is rethrown so it does not stay open; on
                // success it is closed below.
                cursor.close();
                throw error;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // Entries that are currently updating are not offered.
        if (info != null && info.statusUpdating == 1) {
            return null;
        }

        return info;
    }

    public static void checkAndShowUpdate(UpdateChecker checker, Context context, UpdateInfo updateInfo) {


        if (updateInfo == null) {
            return;
        }

        int newCanUseOld = updateInfo.canUseOld;


        int i = checker.launchCheckCount;


        int j = newCanUseOld;

        if (i == 0 && j == 0) {
            UpdateDialog updateDialog = new UpdateDialog();
            updateDialog.context = context;
            updateDialog.info = updateInfo;
            updateDialog.show(checker.title, checker.ratio, checker.level);
            return;
        }

        String packageName = updateInfo.packageName;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Stored per-package counter, starting at 1 when the key is missing.
        j = preferences.getInt(packageName, 1);
        // A nonzero launchCheckCount is used as the threshold directly; 0 means the threshold is
        // read from the persist.sys.sau.launchcheck system property through reflection.
        if (i == 0) {
            // Reads the launch check interval from the system properties.
            Integer configured;
            try {
                Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                configured = (Integer) systemProperties.getMethod("getInt", String.class, int.class)
                        .invoke(systemProperties, new String("persist.sys.sau.launchcheck"), new Integer(2));
            } catch (IllegalArgumentException e) {
                throw e;
            } catch (Exception e) {
                // Any reflective failure other than IllegalArgumentException falls back to 2, and
                // a value of 0 or less is also replaced by 2.
                configured = 2;
            }
            i = configured;
            if (i <= 0) {
                i = 2;
            }
        }

        SharedPreferences.Editor editor = preferences.edit();

        boolean canShow = true;
        // With threshold 2 and no stored counter, the first call reads 1, stores 2 and shows
        // nothing; the second reads 2, resets to 1 and shows the dialog. A stored 0 is not shown
        // and just becomes 1.
        if ((j != 0) && (j >= i)) {
            editor.putInt(packageName, 1);
            editor.commit();
        } else {
            editor.putInt(packageName, j + 1);
            editor.commit();
            canShow = false;
        }
        if (canShow) {
            UpdateDialog updateDialog = new UpdateDialog();
            updateDialog.context = context;
            updateDialog.info = updateInfo;
            updateDialog.show(checker.title, checker.ratio, checker.level);
        }
    }
}
