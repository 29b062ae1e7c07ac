// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lays the items out in one row or column
// (findOneVisibleChild).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items always run from the start edge; the library's manager
        // lays them out from the end when it is true.
        this.orientation = orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    int measure(int widthSpec, int heightSpec) {
        int total = 0;
        boolean horizontal = canScrollHorizontally();
        // All children are measured and laid out here, not only those that fit the visible area as
        // in the library's manager.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int cw = horizontal && lp.width < 0 && lp.width != ViewGroup.LayoutParams.MATCH_PARENT ? unspecified
                    : ViewGroup.getChildMeasureSpec(widthSpec,
                    mRecyclerView.getPaddingLeft() + mRecyclerView.getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int ch = !horizontal && lp.height < 0 && lp.height != ViewGroup.LayoutParams.MATCH_PARENT ? unspecified
                    : ViewGroup.getChildMeasureSpec(heightSpec,
                    mRecyclerView.getPaddingTop() + mRecyclerView.getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(cw, ch);
            total += horizontal ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return total;
    }

    @Override
    void layout(int width, int height) {
        boolean horizontal = canScrollHorizontally();
        int pos = horizontal ? mRecyclerView.getPaddingLeft() : mRecyclerView.getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (horizontal) {
                int left = pos + lp.leftMargin, top = mRecyclerView.getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + cw, top + ch);
                pos = left + cw + lp.rightMargin;
            } else {
                int left = mRecyclerView.getPaddingLeft() + lp.leftMargin, top = pos + lp.topMargin;
                child.layout(left, top, left + cw, top + ch);
                pos = top + ch + lp.bottomMargin;
            }
        }
    }

    public final View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        boolean horizontal = canScrollHorizontally();
        int start = horizontal ? mRecyclerView.getScrollX() + mRecyclerView.getPaddingLeft() : mRecyclerView.getScrollY() + mRecyclerView.getPaddingTop();
        int end = start + (horizontal ? mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight()
                : mRecyclerView.getHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom());
        int step = toIndex > fromIndex ? 1 : -1;
        View partial = null;
        for (int i = fromIndex; i != toIndex; i += step) {
            View child = getChildAt(i);
            int cs = horizontal ? child.getLeft() : child.getTop();
            int ce = horizontal ? child.getRight() : child.getBottom();
            if (cs >= start && ce <= end) return child;
            if (partial == null && cs < end && ce > start && (acceptPartiallyVisible || !completelyVisible)) {
                if (!completelyVisible) return child;
                partial = child;
            }
        }
        return partial;
    }
}
