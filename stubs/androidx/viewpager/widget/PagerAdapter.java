// Stand-in for androidx.viewpager.widget.PagerAdapter: the pages of a ViewPager.
package androidx.viewpager.widget;

public abstract class PagerAdapter {
    public abstract int getCount();
}
