/*
 * Exposes a ViewPager to accessibility services. Events and node info describe it as a ViewPager
 * that scrolls only when it has more than one page. The node offers scroll-forward and
 * scroll-backward actions, which performAccessibilityAction turns into one-page moves. Both the
 * offered actions and their handling test canScrollHorizontally in the same direction.
 */
package androidx.viewpager.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * ViewPager的无障碍支持代理类。
 * 职责：处理 TalkBack 等无障碍服务的交互，实现左右滑动页面的语音播报与控制。
 */
public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

    /**
     * Read on every callback for its adapter and current item, so each event reflects the pager's
     * state at that moment.
     */
    public final ViewPager viewPager;

    public PagerAccessibilityDelegate(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        
        // A missing adapter, or one with zero or one page, counts as not scrollable.
        boolean scrollable = viewPager.mAdapter != null && viewPager.mAdapter.getCount() > 1;
        event.setScrollable(scrollable);
        
        // Scroll events report the page count and put the current page in both index fields; for
        // example, page 2 of 5 gives count 5, from 2 and to 2.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            if (viewPager.mAdapter != null) {
                event.setItemCount(viewPager.mAdapter.getCount());
                event.setFromIndex(viewPager.mCurItem);
                event.setToIndex(viewPager.mCurItem);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        
        // 设置可滚动状态
        info.setScrollable(viewPager.mAdapter != null && viewPager.mAdapter.getCount() > 1);
        
        // 添加左右滑动动作
        if (viewPager.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (viewPager.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the action first; if it handles it, no page change happens here.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                if (viewPager.canScrollHorizontally(1)) {
                    viewPager.setCurrentItem(viewPager.mCurItem + 1);
                    return true;
                }
                break;
                
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                if (viewPager.canScrollHorizontally(-1)) {
                    viewPager.setCurrentItem(viewPager.mCurItem - 1);
                    return true;
                }
                break;
        }
        
        // Reached for any other action, or when the pager cannot move that way, so the framework
        // treats the action as not handled.
        return false;
    }
}
