// Stand-in for the maker's COUI list preference dialog's list: one single-choice row per entry, in
// the dialog of the fragment.
package com.garberex.appcompat.preference;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

public class COUIListPreferenceDialogAdapter extends BaseAdapter {
    public Dialog dialog;
    public final COUIListPreferenceDialogFragment fragment;
    private final CharSequence[] entries;

    public COUIListPreferenceDialogAdapter(COUIListPreferenceDialogFragment fragment, CharSequence[] entries) {
        this.fragment = fragment;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return entries[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(entries[position]);
        row.setChecked(position == fragment.chosenIndex);
        return row;
    }
}
