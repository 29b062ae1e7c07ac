// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a frame whose children may carry a behavior.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lays children out as a plain FrameLayout and never consults a child's Behavior, unlike androidx.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Behavior<V extends View> {
    }
}
