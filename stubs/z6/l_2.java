package z6;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stands in for R8-merged statics: a font-size limit (J) and an accessibility click (X).
 */
public final class l_2 {
    private static final float[] FONT_SCALES = {1f, 1.15f, 1.3f, 1.5f, 1.8f, 2f};

    /** A text size already scaled by fontScale, held to at most the level-th system font scale step. */
    public static float J(int size, float fontScale, int level) {
        float limit = FONT_SCALES[Math.max(0, Math.min(level, FONT_SCALES.length) - 1)];
        return fontScale <= limit ? size : size / fontScale * limit;
    }

    /** Clicks the node, or its nearest clickable ancestor. */
    public static void X(AccessibilityNodeInfo node) {
        while (node != null && !node.isClickable()) {
            node = node.getParent();
        }
        if (node != null) {
            node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
    }
}
