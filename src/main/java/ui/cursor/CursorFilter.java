/*
 * performFiltering runs on the Filter's worker thread and produces a cursor or null.
 * publishResults then runs on the UI thread and hands any new non-null cursor to the adapter.
 */
package ui.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

/**
 * Runs suggestion queries through Filter and swaps the result cursor into the adapter. The casts
 * require a SuggestionsAdapter.
 */
public final class CursorFilter extends Filter {
    public final CursorAdapterCallback adapter;

    public CursorFilter(CursorAdapterCallback cursorAdapterCallback) {
        this.adapter = cursorAdapterCallback;
    }

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        return ((SuggestionsAdapter) this.adapter).convertToString((Cursor) obj);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        CursorAdapterCallback cursorAdapterCallback = this.adapter;
        SuggestionsAdapter concreteAdapter = (SuggestionsAdapter) cursorAdapterCallback;
        concreteAdapter.getClass();
        // A null constraint is queried as an empty string.
        if (charSequence == null) {
            charSequence = "";
        }
        String charSequence2 = charSequence.toString();
        View view = concreteAdapter.mSearchView;
        // Queries only while both the search view and its window are visible; otherwise the result
        // is empty.
        if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
            try {
                Cursor result = concreteAdapter.getSearchManagerSuggestions(concreteAdapter.mSearchable, charSequence2);
                if (result != null) {
                    // Calling getCount here makes the query run on this worker thread rather than
                    // later on the UI thread.
                    result.getCount();
                    cursor = result;
                } else {
                    cursor = null;
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            // An empty result has count 0 and null values, which publishResults ignores.
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorAdapterCallback cursorAdapterCallback = this.adapter;
        Cursor cursor = ((CursorAdapter) cursorAdapterCallback).cursor;
        Object obj = filterResults.values;
        // Null results and the cursor already shown are ignored. A failed query therefore keeps
        // the previous suggestions, and changeCursor is never called with the same cursor.
        if (obj != null && obj != cursor) {
            ((SuggestionsAdapter) cursorAdapterCallback).changeCursor((Cursor) obj);
        }
    }
}
