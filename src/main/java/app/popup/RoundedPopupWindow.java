/*
 * Clips a popup's content view to a rounded outline each time the content is set.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import ui.animation.CardOutlineProvider;

/** A popup window whose content is clipped to the theme's rounded corners. */
public class RoundedPopupWindow extends PopupWindow {
    public RoundedPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // A null content view is passed to the superclass but gets no outline.
        if (contentView != null) {
            contentView.setOutlineProvider(new CardOutlineProvider(1, this));
            // Without this, the outline would only shape shadows and the content would still draw
            // outside the corners.
            contentView.setClipToOutline(true);
        }
    }
}
