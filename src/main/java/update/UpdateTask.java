/*
 * An AsyncTask that queries update info on a worker thread, then stores it on the checker and
 * offers it on the main thread.
 */
package update;

import android.os.AsyncTask;

import app.update2.UpdateChecker;
import app.update2.UpdateInfo;

/** The jar route's check: reads the updater's row for the package off the main thread, then offers it. */
public final class UpdateTask extends AsyncTask<String, Void, UpdateInfo> {
    private final UpdateChecker checker;

    public UpdateTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    protected UpdateInfo doInBackground(String... from) {
        return UpdateChecker.queryUpdateInfo(checker, checker.context, checker.packageName);
    }

    @Override
    protected void onPostExecute(UpdateInfo info) {
        // Stored before checkAndShowUpdate runs, so that call finds the fresh value on the
        // checker.
        checker.currentInfo = info;
        UpdateChecker.checkAndShowUpdate(checker, checker.context, info);
    }
}
