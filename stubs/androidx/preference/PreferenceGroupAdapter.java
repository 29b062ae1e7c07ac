// Stand-in for androidx.preference.PreferenceGroupAdapter: the visible preferences of a group, flattened in order,
// as list rows (mHandler=its main-thread handler, mSyncRunnable=the runnable that re-reads the group).
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PreferenceGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mSyncRunnable = this::sync;
    private final PreferenceGroup group;
    private ArrayList<Preference> visible = new ArrayList<>();

    public PreferenceGroupAdapter(PreferenceGroup group) {
        this.group = group;
        sync();
    }

    /** Re-reads the group and tells the list; run by {@link #mSyncRunnable}. */
    public final void sync() {
        ArrayList<Preference> list = new ArrayList<>();
        flatten(group, list);
        visible = list;
        notifyDataSetChanged();
    }

    private void flatten(PreferenceGroup g, ArrayList<Preference> out) {
        for (Preference p : g.children) {
            p.mListener = this;
            if (!p.mVisible) continue;
            out.add(p);
            if (p instanceof PreferenceGroup) flatten((PreferenceGroup) p, out);
        }
    }

    final void changed(Preference p) {
        int index = visible.indexOf(p);
        if (index >= 0) notifyItemChanged(index);
    }

    public final Preference getItem(int position) {
        return visible.get(position);
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type here, and onCreateViewHolder reads it back as the
        // position; the library's adapter gives rows that share a layout the same type so their
        // views can be reused.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreferenceViewHolder(visible.get(viewType).makeView(parent));
    }

    public void onBindViewHolder(PreferenceViewHolder holder, int position) {
        visible.get(position).onBindViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((PreferenceViewHolder) holder, position);
    }
}
