// Stand-in for androidx.recyclerview.widget.RecyclerView.RecycledViewPool; only its construction is used.
package androidx.recyclerview.widget;

public final class f_2 {
}
