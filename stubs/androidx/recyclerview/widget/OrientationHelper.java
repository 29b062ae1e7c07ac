// Stand-in for androidx.recyclerview.widget.OrientationHelper: a layout manager's measures along one axis, made
// by createHorizontalHelper or createVerticalHelper.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class OrientationHelper {
    public final RecyclerView.LayoutManager mLayoutManager;

    OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new AxisHelper(layoutManager, true);
    }

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new AxisHelper(layoutManager, false);
    }

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getEnd();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedMeasurement(View view);

    /** The two helpers, horizontal or vertical. */
    private static final class AxisHelper extends OrientationHelper {
        private final boolean horizontal;

        AxisHelper(RecyclerView.LayoutManager layoutManager, boolean horizontal) {
            super(layoutManager);
            this.horizontal = horizontal;
        }

        private RecyclerView rv() {
            return mLayoutManager.mRecyclerView;
        }

        @Override
        public int getStartAfterPadding() {
            return horizontal ? rv().getPaddingLeft() : rv().getPaddingTop();
        }

        @Override
        public int getEnd() {
            return horizontal ? rv().getWidth() : rv().getHeight();
        }

        @Override
        public int getTotalSpace() {
            return horizontal ? rv().getWidth() - rv().getPaddingLeft() - rv().getPaddingRight()
                    : rv().getHeight() - rv().getPaddingTop() - rv().getPaddingBottom();
        }

        // Child positions are returned relative to the visible area, as the list is scrolled by its own scroll offset.
        @Override
        public int getDecoratedStart(View view) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            return horizontal ? view.getLeft() - lp.leftMargin - rv().getScrollX() : view.getTop() - lp.topMargin - rv().getScrollY();
        }

        @Override
        public int getDecoratedEnd(View view) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            return horizontal ? view.getRight() + lp.rightMargin - rv().getScrollX() : view.getBottom() + lp.bottomMargin - rv().getScrollY();
        }

        @Override
        public int getDecoratedMeasurement(View view) {
            // Only margins are counted here; the library's helper also adds item decoration
            // insets.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            return horizontal ? view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    : view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
    }
}
