// Stand-in for androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
// (a=onChanged, b=onItemRangeChanged with payload, c=onItemRangeInserted, d=onItemRangeRemoved, e=onItemRangeMoved).
package androidx.recyclerview.widget;

public abstract class q0_2 {
    public void a() {
    }

    public void b(int positionStart, int itemCount, Object payload) {
        a();
    }

    public void c(int positionStart, int itemCount) {
        a();
    }

    public void d(int positionStart, int itemCount) {
        a();
    }

    public void e(int fromPosition, int toPosition) {
        a();
    }
}
