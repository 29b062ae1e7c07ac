/*
 * The attribute array passed to obtainStyledAttributes. Each value's index in the result is its
 * position here, so reordering the entries breaks the readers.
 */
package styleable;

import com.oplus.travelengine.R;

/** The alert dialog builder's theme attributes, in the order CouiAlertDialog reads them by index. */
public final class DialogStyleable {
    /**
     * For example, the fourth entry is read back at index 3.
     */
    public static final int[] ALERT_DIALOG_BUILDER = {R.attr.couiDialogGravity, R.attr.couiDialogMaxHeight,
            R.attr.couiDialogMaxWidth, R.attr.couiDialogLayout, R.attr.couiDialogCompactTitle,
            R.attr.couiDialogImageAtBottom, R.attr.couiDialogBlurBackground, R.attr.couiDialogCenterOnLargeScreen,
            R.attr.couiDialogFillScrollContent, R.attr.couiDialogTiny, R.attr.couiDialogWindowAnimation};

    private DialogStyleable() {
    }
}
