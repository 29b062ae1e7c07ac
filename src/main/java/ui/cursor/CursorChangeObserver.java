/*
 * Content observer that requeries the adapter's cursor when its content changes, if autoRequery is
 * on, and stores requery's result as dataValid.
 */
package ui.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
    public final CursorAdapter adapter;

    public CursorChangeObserver(CursorAdapter adapter) {
        // The Handler binds to the constructing thread, which therefore needs a Looper; onChange
        // is delivered on that thread.
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public final void onChange(boolean z) {
        CursorAdapter cursorAdapter = this.adapter;
        if (cursorAdapter.autoRequery) {
            Cursor cursor = cursorAdapter.cursor;
            if (cursor != null && !cursor.isClosed()) {
                cursorAdapter.dataValid = cursorAdapter.cursor.requery();
            }
        }
    }
}
