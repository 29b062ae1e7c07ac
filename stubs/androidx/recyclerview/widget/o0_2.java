// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter: makes and binds view holders, tells its observers of changes.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class o0_2<VH extends q1_2> {
    private final ArrayList<q0_2> observers = new ArrayList<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public void registerAdapterDataObserver(q0_2 observer) {
        if (observers.contains(observer)) throw new IllegalStateException("Observer " + observer + " is already registered.");
        observers.add(observer);
    }

    public void unregisterAdapterDataObserver(q0_2 observer) {
        observers.remove(observer);
    }

    public final void notifyDataSetChanged() {
        for (q0_2 o : new ArrayList<>(observers)) o.a();
    }

    public final void notifyItemChanged(int position) {
        for (q0_2 o : new ArrayList<>(observers)) o.b(position, 1, null);
    }
}
