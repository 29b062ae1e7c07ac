// Stand-in for androidx.customview.widget.ViewDragHelper: g()=continueSettling(true), moving the captured view a
// step towards its final position; false once it is there.
package androidx.customview.widget;

import android.view.View;
import android.widget.OverScroller;

public final class ViewDragHelper {
    private final OverScroller scroller;
    private View captured;

    ViewDragHelper(View parent) {
        this.scroller = new OverScroller(parent.getContext());
    }

    public final boolean g() {
        // Nothing in this stub sets captured, so g() always returns false, unlike androidx, which
        // settles the view it captured.
        if (captured == null || !scroller.computeScrollOffset()) return false;
        captured.offsetLeftAndRight(scroller.getCurrX() - captured.getLeft());
        captured.offsetTopAndBottom(scroller.getCurrY() - captured.getTop());
        return !scroller.isFinished();
    }
}
