// The search view's suggestions adapter (androidx.appcompat.widget.SuggestionsAdapter, kept here because it extends
// the app's ui.cursor.CursorAdapter): mLayout is the row layout; getSearchManagerSuggestions(searchable, query) asks
// the searchable's suggestion provider, convertToString gives a row's query text.
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.cursor.CursorAdapter;

public class SuggestionsAdapter extends CursorAdapter {
    public final int mLayout;
    public final LayoutInflater mInflater;
    public final View mSearchView;
    public final SearchableInfo mSearchable;

    public SuggestionsAdapter(Context context, View searchView, SearchableInfo searchable, int layout) {
        super(context);
        this.mLayout = layout;
        this.mInflater = LayoutInflater.from(context);
        this.mSearchView = searchView;
        this.mSearchable = searchable;
    }

    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        if (searchable == null || searchable.getSuggestAuthority() == null) return null;
        Uri.Builder uri = new Uri.Builder().scheme("content").authority(searchable.getSuggestAuthority()).query("").fragment("");
        if (searchable.getSuggestPath() != null) uri.appendEncodedPath(searchable.getSuggestPath());
        uri.appendPath("search_suggest_query");
        String selection = searchable.getSuggestSelection();
        String[] args = null;
        if (selection != null) args = new String[]{query};
        else uri.appendPath(query);
        uri.appendQueryParameter("limit", "50");
        return mSearchView.getContext().getContentResolver().query(uri.build(), null, selection, args, null);
    }

    @Override
    public String convertToString(Cursor cursor) {
        if (cursor == null) return null;
        for (String column : new String[]{"suggest_intent_query", "suggest_text_1"}) {
            int index = cursor.getColumnIndex(column);
            if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
        }
        return null;
    }

    @Override
    public void bindView(View view, Cursor cursor) {
        View text = view.findViewById(android.R.id.text1);
        int index = cursor.getColumnIndex("suggest_text_1");
        if (text instanceof TextView && index >= 0) ((TextView) text).setText(cursor.getString(index));
    }

    @Override
    public View newView(ViewGroup parent) {
        return mInflater.inflate(mLayout, parent, false);
    }
}
