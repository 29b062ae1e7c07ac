package support;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stands in for an R8-merged static: an accessibility click (X, here click). */
public final class AccessibilityClicks {
    /** Clicks the node, or its nearest clickable ancestor. */
    public static void click(AccessibilityNodeInfo node) {
        while (node != null && !node.isClickable()) {
            node = node.getParent();
        }
        if (node != null) {
            node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
    }
}
