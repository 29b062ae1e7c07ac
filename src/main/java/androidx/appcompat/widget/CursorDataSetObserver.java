// R8-merged DataSetObserver (kind, owner); kind 1 is CursorAdapter's observer of its cursor: the adapter's data is
// valid again on a change and invalid once the cursor is invalidated. Kept with the app's code, which it works on.
package androidx.appcompat.widget;

import android.database.DataSetObserver;

import ui.cursor.CursorAdapter;

public final class CursorDataSetObserver extends DataSetObserver {
    private final int kind;
    private final Object owner;

    public CursorDataSetObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        if (kind != 1) return;
        CursorAdapter adapter = (CursorAdapter) owner;
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        if (kind != 1) return;
        CursorAdapter adapter = (CursorAdapter) owner;
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
    }
}
