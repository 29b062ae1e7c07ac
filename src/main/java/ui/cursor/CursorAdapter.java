/*
 * Base list adapter that shows the rows of a Cursor and creates a filter on demand. changeCursor
 * swaps in a cursor: it moves the content and data-set observers to it, caches the _id column and
 * sets dataValid. The read methods (count, item, id and views) all check dataValid first.
 * CursorChangeObserver may requery the cursor and update dataValid when content changes, and
 * CursorFilter feeds new cursors back through changeCursor. Subclasses supply newView, bindView
 * and convertToString.
 */
package ui.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.activity.h_2;
import androidx.appcompat.widget.CursorDataSetObserver;
import androidx.appcompat.widget.SuggestionsAdapter;

public abstract class CursorAdapter extends BaseAdapter implements Filterable, CursorAdapterCallback {
    /**
     * Read by CursorChangeObserver; when this is false, content changes do not trigger a requery.
     */
    public boolean autoRequery = true;
    public CursorChangeObserver changeObserver;
    public Cursor cursor = null;
    public boolean dataValid = false;
    public CursorDataSetObserver dataSetObserver;
    public CursorFilter filter;
    /**
     * Holds -1 whenever no cursor is set.
     */
    public int idColumn = -1;

    /**
     * The context argument is unused; both observers hold a reference back to this adapter.
     */
    public CursorAdapter(Context context) {
        this.changeObserver = new CursorChangeObserver(this);
        this.dataSetObserver = new CursorDataSetObserver(1, this);
    }

    // Swaps in the new cursor and closes the old one
    public void changeCursor(Cursor cursor) {
        Cursor cursor2;
        // Passing the cursor already in use changes nothing and closes nothing.
        if (cursor == this.cursor) {
            cursor2 = null;
        } else {
            Cursor cursor3 = this.cursor;
            if (cursor3 != null) {
                CursorChangeObserver cursorChangeObserver = this.changeObserver;
                if (cursorChangeObserver != null) {
                    // The old cursor is detached before it is closed, so it no longer notifies
                    // this adapter.
                    cursor3.unregisterContentObserver(cursorChangeObserver);
                }
                CursorDataSetObserver dataObserver = this.dataSetObserver;
                if (dataObserver != null) {
                    cursor3.unregisterDataSetObserver(dataObserver);
                }
            }
            this.cursor = cursor;
            if (cursor != null) {
                CursorChangeObserver cursorChangeObserver2 = this.changeObserver;
                if (cursorChangeObserver2 != null) {
                    cursor.registerContentObserver(cursorChangeObserver2);
                }
                CursorDataSetObserver dataObserver2 = this.dataSetObserver;
                if (dataObserver2 != null) {
                    cursor.registerDataSetObserver(dataObserver2);
                }
                // Throws IllegalArgumentException if the new cursor has no _id column. By then the
                // new cursor is already stored and observed, and the old one is not yet closed.
                this.idColumn = cursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                // With a null cursor, the count drops to 0 and listeners are told the data is
                // invalid.
                this.idColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
            cursor2 = cursor3;
        }
        if (cursor2 != null) {
            // Only the replaced cursor is closed, and only after the new one is in place.
            cursor2.close();
        }
    }

    public abstract String convertToString(Cursor cursor);

    public abstract void bindView(View view, Cursor cursor);

    public abstract View newView(ViewGroup viewGroup);

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getCount() {
        Cursor cursor;
        // Returns 0 when the data is invalid or no cursor is set, for example before the first
        // changeCursor call.
        if (!this.dataValid || (cursor = this.cursor) == null) {
            return 0;
        }
        return cursor.getCount();
    }

    @Override // android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // Returns null instead of throwing when the data is invalid, unlike getView.
        if (this.dataValid) {
            this.cursor.moveToPosition(i);
            if (view == null) {
                // Inflation casts to SuggestionsAdapter, so this path works only in that subclass.
                SuggestionsAdapter adapter = (SuggestionsAdapter) this;
                view = adapter.mInflater.inflate(adapter.mLayout, viewGroup, false);
            }
            bindView(view, this.cursor);
            return view;
        }
        return null;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        if (this.filter == null) {
            this.filter = new CursorFilter(this);
        }
        return this.filter;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final Object getItem(int i) {
        if (this.dataValid) {
            Cursor cursor = this.cursor;
            if (cursor != null) {
                cursor.moveToPosition(i);
                // Returns the cursor itself, positioned on row i, so callers must read it before
                // the cursor is moved again.
                return this.cursor;
            }
            return null;
        }
        return null;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final long getItemId(int i) {
        // Returns 0 when the data is invalid, when there is no cursor, or when i is out of range.
        if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(i)) {
            return this.cursor.getLong(this.idColumn);
        }
        return 0L;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Unlike getCount, this method throws, so callers must only ask for positions below
        // getCount.
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!this.cursor.moveToPosition(i)) {
            throw new IllegalStateException(h_2.h("couldn't move cursor to position ", i));
        }
        if (view == null) {
            view = newView(viewGroup);
        }
        bindView(view, this.cursor);
        return view;
    }
}
