// Stand-in for androidx.recyclerview.widget.RecyclerView: builds a view for every adapter item, binds it, lays the
// items out through its layout manager and scrolls over them; rebuilt when the adapter reports a change of its items,
// rebound in place when it reports some items changed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    private o0_2 adapter;
    private z0_2 layoutManager;
    private int contentSize;
    private final q0_2 observer = new q0_2() {
        @Override
        public void a() {
            rebuild();
        }

        /** Changed items are bound again in their views, as long as the list still has a view per item. */
        @Override
        @SuppressWarnings("unchecked")
        public void b(int positionStart, int itemCount, Object payload) {
            if (adapter == null || adapter.getItemCount() != getChildCount()) {
                rebuild();
                return;
            }
            for (int i = positionStart; i < positionStart + itemCount && i < getChildCount(); i++) {
                adapter.onBindViewHolder(((a1_2) getChildAt(i).getLayoutParams()).holder, i);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Base for the adapters that Kotlin code writes by their real name. */
    public abstract static class Adapter<VH extends q1_2> extends o0_2<VH> {
    }

    public void setAdapter(o0_2 adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        scrollTo(0, 0);
        rebuild();
    }

    public o0_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(z0_2 layout) {
        if (layout != null) layout.q = this;
        this.layoutManager = layout;
        requestLayout();
    }

    public z0_2 getLayoutManager() {
        return layoutManager;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            q1_2 holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            View view = holder.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            a1_2 params = lp == null ? new a1_2(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : lp instanceof a1_2 ? (a1_2) lp : new a1_2(lp);
            params.holder = holder;
            addView(view, params);
            adapter.onBindViewHolder(holder, i);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        scrollBy(dx, dy);
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean horizontal = layoutManager != null && layoutManager.d();
        int room = Math.max(0, contentSize - (horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom()));
        super.scrollTo(horizontal ? Math.max(0, Math.min(x, room)) : 0, horizontal ? 0 : Math.max(0, Math.min(y, room)));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layoutManager == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        contentSize = layoutManager.measure(widthSpec, heightSpec);
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            cross = Math.max(cross, layoutManager.d() ? child.getMeasuredHeight() : child.getMeasuredWidth());
        }
        int pw = getPaddingLeft() + getPaddingRight(), ph = getPaddingTop() + getPaddingBottom();
        if (layoutManager.d()) {
            setMeasuredDimension(resolveSize(contentSize + pw, widthSpec), resolveSize(cross + ph, heightSpec));
        } else {
            setMeasuredDimension(resolveSize(cross + pw, widthSpec), resolveSize(contentSize + ph, heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) layoutManager.layout(r - l, b - t);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (layoutManager == null || layoutManager.d()) return false;
        return direction < 0 ? getScrollY() > 0 : getScrollY() < contentSize - (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (layoutManager == null || !layoutManager.d()) return false;
        return direction < 0 ? getScrollX() > 0 : getScrollX() < contentSize - (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof a1_2;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new a1_2(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new a1_2(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new a1_2(new ViewGroup.MarginLayoutParams(getContext(), attrs));
    }
}
