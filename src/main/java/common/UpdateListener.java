/*
 * A single-method callback that receives the checked package's name.
 */
package common;

/** Told when the system updater has answered the update check of a package. */
public interface UpdateListener {
    void onUpdateChecked(String packageName);
}
