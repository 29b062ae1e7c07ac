/*
 * Turns a finger lift outside the dialog's content view into an ACTION_OUTSIDE event for the
 * dialog, so the dialog's own outside-touch handling runs.
 */
package dialogs;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A tap on the dialog's window outside its content counts as a tap outside the dialog. */
public final class DialogTouchListener implements View.OnTouchListener {
    public final AlertDialog dialog;

    public DialogTouchListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View content = dialog.findViewById(android.R.id.content);
        // Only the lift is checked; down and move events, and any event while the dialog has no
        // content view, pass through unhandled.
        if (content == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        int[] at = new int[2];
        content.getLocationOnScreen(at);
        // Raw coordinates are screen-based, so they are shifted by the content's screen position
        // before the bounds test.
        float x = event.getRawX() - at[0], y = event.getRawY() - at[1];
        if (x >= 0 && y >= 0 && x < content.getWidth() && y < content.getHeight()) {
            return false;
        }
        // A copy is changed and then recycled, leaving the original event untouched for other
        // handlers.
        MotionEvent outside = MotionEvent.obtain(event);
        outside.setAction(MotionEvent.ACTION_OUTSIDE);
        boolean handled = dialog.onTouchEvent(outside);
        outside.recycle();
        return handled;
    }
}
