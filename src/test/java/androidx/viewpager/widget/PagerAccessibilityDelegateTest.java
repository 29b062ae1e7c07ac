/*
 * Builds a two-page ViewPager and drives its accessibility delegate directly. The test first
 * checks the node info reported on the first page. It then performs forward and backward scroll
 * actions and reads the pager's current item after each one.
 */
package androidx.viewpager.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pager tells accessibility which way it can scroll, and the scroll actions turn it one page. */
@RunWith(RobolectricTestRunner.class)
public class PagerAccessibilityDelegateTest {

    @Test
    @SuppressWarnings("deprecation")
    public void scrollActionsTurnOnePageAndStopAtTheLast() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication(), null);
        // Assigning mAdapter directly gives the pager a count of 2, so the only valid items are 0
        // and 1.
        pager.mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }
        };
        PagerAccessibilityDelegate delegate = new PagerAccessibilityDelegate(pager);

        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        delegate.onInitializeAccessibilityNodeInfo(pager, new AccessibilityNodeInfoCompat(node));
        assertTrue(node.isScrollable());
        // Masking both scroll actions and expecting only the forward bit shows that on item 0
        // forward is offered and backward is not.
        assertEquals(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, node.getActions()
                & (AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD | AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD));

        // A forward action from item 0 must report success and move exactly one page, to item 1,
        // which is also the last of the two.
        assertTrue(delegate.performAccessibilityAction(pager, AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null));
        assertEquals(1, pager.mCurItem);
        // On the last page there is nothing further to scroll to.
        assertFalse(delegate.performAccessibilityAction(pager, AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null));
        assertTrue(delegate.performAccessibilityAction(pager, AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD, null));
        assertEquals(0, pager.mCurItem);
    }
}
