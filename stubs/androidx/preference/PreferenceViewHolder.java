// Stand-in for androidx.preference.PreferenceViewHolder: the view holder of one preference row.
package androidx.preference;

import android.view.View;

import androidx.recyclerview.widget.q1_2;

public class PreferenceViewHolder extends q1_2 {
    PreferenceViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
