// Stand-in for androidx.recyclerview.widget.RecyclerView: builds a view for every adapter item, binds it, lays the
// items out through its layout manager and scrolls over them; rebuilt when the adapter reports a change of its items,
// rebound in place when it reports some items changed. Its nested Adapter, ViewHolder, AdapterDataObserver,
// LayoutManager (static getLeftDecorationWidth, getDecoratedMeasuredWidth and getPosition), LayoutParams and
// RecycledViewPool are the library's.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private int contentSize;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        /** Changed items are bound again in their views, as long as the list still has a view per item. */
        @Override
        @SuppressWarnings("unchecked")
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (adapter == null || adapter.getItemCount() != getChildCount()) {
                rebuild();
                return;
            }
            for (int i = positionStart; i < positionStart + itemCount && i < getChildCount(); i++) {
                adapter.onBindViewHolder(((LayoutParams) getChildAt(i).getLayoutParams()).holder, i);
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

    /** An adapter: makes and binds view holders, tells its observers of changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (observers.contains(observer)) throw new IllegalStateException("Observer " + observer + " is already registered.");
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // An observer that was never registered is ignored here; the library's adapter throws
            // IllegalStateException.
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(position, 1, null);
        }
    }

    /** An item view and its adapter position. */
    public static class ViewHolder {
        public final View itemView;
        int position = RecyclerView.NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Told of the changes of an adapter's items. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // The range methods fall back to onChanged here, while the library's observer does
            // nothing for them by default.
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition) {
            onChanged();
        }
    }

    /** Lays the items out and measures them; the static getters read a child's decoration and position. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public final int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public final View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public final int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public static int getLeftDecorationWidth(View child) {
            // Always 0 here, as this list has no item decorations; the library's manager returns
            // the left inset that decorations add to the child.
            return 0;
        }

        public static int getDecoratedMeasuredWidth(View child) {
            // Only the measured width; the library's adds the decoration insets.
            return child.getMeasuredWidth();
        }

        public static int getPosition(View child) {
            return ((LayoutParams) child.getLayoutParams()).holder.position;
        }

        /** Measures every child and returns the content size along the scroll axis. */
        abstract int measure(int widthSpec, int heightSpec);

        abstract void layout(int width, int height);
    }

    /** Margins plus the item's view holder. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder holder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    /** Only its construction is used. */
    public static class RecycledViewPool {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        scrollTo(0, 0);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout != null) layout.mRecyclerView = this;
        this.layoutManager = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        // A view is made and bound for every item at once and none is recycled; the library's list
        // only makes views for the items shown and reuses them.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            View view = holder.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            LayoutParams params = lp == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : lp instanceof LayoutParams ? (LayoutParams) lp : new LayoutParams(lp);
            params.holder = holder;
            addView(view, params);
            adapter.onBindViewHolder(holder, i);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        // Jumps at once with no animation, unlike the library's list, which scrolls there over
        // time.
        scrollBy(dx, dy);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Moves the view's own scroll offset, clamped to between 0 and content size minus visible
        // size; the library's list ignores scrollTo and only logs a warning.
        boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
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
            cross = Math.max(cross, layoutManager.canScrollHorizontally() ? child.getMeasuredHeight() : child.getMeasuredWidth());
        }
        int pw = getPaddingLeft() + getPaddingRight(), ph = getPaddingTop() + getPaddingBottom();
        if (layoutManager.canScrollHorizontally()) {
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
        if (layoutManager == null || layoutManager.canScrollHorizontally()) return false;
        return direction < 0 ? getScrollY() > 0 : getScrollY() < contentSize - (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) return false;
        return direction < 0 ? getScrollX() > 0 : getScrollX() < contentSize - (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(new ViewGroup.MarginLayoutParams(getContext(), attrs));
    }
}
