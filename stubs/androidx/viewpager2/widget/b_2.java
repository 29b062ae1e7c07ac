// Stand-in for the page-change callback that keeps a page indicator on the selected page of a ViewPager2.
package androidx.viewpager2.widget;

import com.garberex.appcompat.indicator.COUIPageIndicator;

public final class b_2 extends ViewPager2.OnPageChangeCallback {
    private final COUIPageIndicator indicator;

    public b_2(COUIPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
