/*
 * Lets a title scroller keep a vertical drag for itself while its content can scroll.
 */
package dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.garberex.appcompat.statement.COUIMaxHeightScrollView;

/** Keeps a drag on a title taller than its scroller in the scroller, away from the panels around it. */
public final class TitleScrollTouchListener implements View.OnTouchListener {
    public final COUIMaxHeightScrollView scrollView;

    public TitleScrollTouchListener(COUIMaxHeightScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Being able to scroll in either direction counts; a title that fits releases its parents
        // at once.
        boolean scrollable = scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1);
        if (view.getParent() != null) {
            // The claim lasts until lift or cancel, after which parents may intercept again.
            // Returning false leaves the event to the view's own handling.
            view.getParent().requestDisallowInterceptTouchEvent(scrollable && action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
