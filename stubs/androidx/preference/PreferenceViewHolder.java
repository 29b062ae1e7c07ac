// Stand-in for androidx.preference.PreferenceViewHolder: the view holder of one preference row.
package androidx.preference;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    PreferenceViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        // Not cached here, unlike the library.
        return itemView.findViewById(id);
    }
}
