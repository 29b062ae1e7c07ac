// Stand-in for androidx.viewpager2.widget.ViewPager2: the adapter's items as full-width pages in a horizontal list,
// one shown at a time, telling its callbacks which page is selected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends ViewGroup {
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private final RecyclerView list;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        current = 0;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return (RecyclerView.Adapter<?>) list.getAdapter();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current) return;
        current = item;
        // Jumps with no animation and reports no scroll state changes; the library's pager scrolls
        // smoothly by default.
        list.scrollTo(item * list.getWidth(), 0);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrolled(item, 0f, 0);
            callback.onPageSelected(item);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        // The limit is checked but not kept; the library's pager keeps that many pages laid out on
        // each side.
        if (limit < 1 && limit != -1) throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        list.measure(widthSpec, heightSpec);
        setMeasuredDimension(list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        list.layout(0, 0, r - l, b - t);
        list.scrollTo(current * (r - l), 0);
    }
}
