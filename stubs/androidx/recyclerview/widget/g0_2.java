// Stand-in for the two androidx.recyclerview.widget.OrientationHelper implementations: kind 0 horizontal, else vertical.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public final class g0_2 extends h0_2 {
    private final boolean horizontal;

    public g0_2(z0_2 layoutManager, int kind) {
        super(layoutManager);
        this.horizontal = kind == 0;
    }

    private RecyclerView rv() {
        return a.q;
    }

    @Override
    public int h() {
        return horizontal ? rv().getPaddingLeft() : rv().getPaddingTop();
    }

    @Override
    public int f() {
        return horizontal ? rv().getWidth() : rv().getHeight();
    }

    @Override
    public int i() {
        return horizontal ? rv().getWidth() - rv().getPaddingLeft() - rv().getPaddingRight()
                : rv().getHeight() - rv().getPaddingTop() - rv().getPaddingBottom();
    }

    // Child positions are returned relative to the visible area, as the list is scrolled by its own scroll offset.
    @Override
    public int d(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return horizontal ? view.getLeft() - lp.leftMargin - rv().getScrollX() : view.getTop() - lp.topMargin - rv().getScrollY();
    }

    @Override
    public int b(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return horizontal ? view.getRight() + lp.rightMargin - rv().getScrollX() : view.getBottom() + lp.bottomMargin - rv().getScrollY();
    }

    @Override
    public int c(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return horizontal ? view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                : view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }
}
