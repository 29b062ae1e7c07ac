// Stand-in for androidx.preference.PreferenceGroupAdapter: the visible preferences of a group, flattened in order,
// as list rows (e=its main-thread handler, f=the runnable that re-reads the group, e(holder, position)=onBindViewHolder).
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.j_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class v_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Handler e = new Handler(Looper.getMainLooper());
    public final j_2 f = new j_2(this);
    private final PreferenceGroup group;
    private ArrayList<Preference> visible = new ArrayList<>();

    public v_2(PreferenceGroup group) {
        this.group = group;
        sync();
    }

    /** Re-reads the group and tells the list; run by {@link #f}. */
    public final void sync() {
        ArrayList<Preference> list = new ArrayList<>();
        flatten(group, list);
        visible = list;
        notifyDataSetChanged();
    }

    private void flatten(PreferenceGroup g, ArrayList<Preference> out) {
        for (Preference p : g.children) {
            p.M = this;
            if (!p.C) continue;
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
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new d0_2(visible.get(viewType).makeView(parent));
    }

    public void e(d0_2 holder, int position) {
        visible.get(position).onBindViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        e((d0_2) holder, position);
    }
}
