/*
 * A size-change listener that places a dialog window again using a stored PopupPosition.
 */
package sizing;

import com.garberex.appcompat.dialog.widget.COUIAlertDialogMaxLinearLayout;

import app.travel.util.AppUtils;
import popup.PopupPosition;

/** Places an anchored dialog window again whenever its panel changes size. */
public final class TargetConfig implements COUIAlertDialogMaxLinearLayout.OnSizeChangeListener {
    public final PopupPosition position;

    public TargetConfig(PopupPosition position) {
        this.position = position;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skips callbacks in which neither dimension changed. For example, 300x400 to 300x400 does
        // nothing, while 300x400 to 300x420 repositions the window.
        if (w != oldw || h != oldh) {
            AppUtils.positionPopupWindow(position.window, position.anchorView, position.anchorPoint, position.anchorOffset);
        }
    }
}
