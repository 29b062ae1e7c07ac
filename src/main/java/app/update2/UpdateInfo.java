/*
 * A plain public data holder with no checks. UpdateDialog tests canUseOld against 0 and
 * patchFinished against 1.
 */
package app.update2;

/** One row of the system updater's update_info, as UpdateChecker reads it. */
public final class UpdateInfo {
    public String packageName;
    public String versionName;
    public String title;
    public String description;
    public int canUseOld;
    public int forceType;
    public long size;
    public String fileName;
    public int patchFinished;
    public int statusUpdating;
}
