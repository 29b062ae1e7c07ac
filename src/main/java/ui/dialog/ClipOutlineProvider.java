/*
 * Outline provider that gives a view a rounded-rectangle outline, sized to the layout's measured
 * width and height, with a fixed corner radius.
 */
package ui.dialog;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.garberex.appcompat.dialog.widget.COUIAlertDialogClipCornerLinearLayout;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final COUIAlertDialogClipCornerLinearLayout layout;
    public final int radius;

    public ClipOutlineProvider(COUIAlertDialogClipCornerLinearLayout cOUIAlertDialogClipCornerLinearLayout, int i) {
        this.layout = cOUIAlertDialogClipCornerLinearLayout;
        this.radius = i;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        COUIAlertDialogClipCornerLinearLayout cOUIAlertDialogClipCornerLinearLayout = this.layout;
        // Uses the stored layout's measured size rather than the view passed in, so it needs a
        // measure pass first; before that, both sizes are 0.
        outline.setRoundRect(0, 0, cOUIAlertDialogClipCornerLinearLayout.getMeasuredWidth(), cOUIAlertDialogClipCornerLinearLayout.getMeasuredHeight(), this.radius);
    }
}
