// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (d=canScrollHorizontally, w=getChildCount,
// v=getChildAt, B=getItemCount; static D=getLeftDecorationWidth, A=getDecoratedMeasuredWidth, I=getPosition).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class z0_2 {
    RecyclerView q;

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    public final int w() {
        return q == null ? 0 : q.getChildCount();
    }

    public final View v(int index) {
        return q == null ? null : q.getChildAt(index);
    }

    public final int B() {
        o0_2 adapter = q == null ? null : q.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static int D(View child) {
        return 0;
    }

    public static int A(View child) {
        return child.getMeasuredWidth();
    }

    public static int I(View child) {
        return ((a1_2) child.getLayoutParams()).holder.position;
    }

    /** Measures every child and returns the content size along the scroll axis. */
    abstract int measure(int widthSpec, int heightSpec);

    abstract void layout(int width, int height);
}
