/*
 * Connects a max-height scroller's configuration callback to its CouiAlertDialog builder.
 */
package dialogs;

import android.content.res.Configuration;
import android.view.ViewGroup;

import com.garberex.appcompat.dialog.widget.COUIMaxHeightNestedScrollView;

/** A bottom dialog's message scroller: on a configuration change the window and the scroller are laid out again. */
public final class ScrollConfigChangeListener implements COUIMaxHeightNestedScrollView.ConfigChangeListener {
    public final CouiAlertDialog builder;
    public final ViewGroup scrollView;

    public ScrollConfigChangeListener(CouiAlertDialog builder, ViewGroup scrollView) {
        this.builder = builder;
        this.scrollView = scrollView;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The window layout is reapplied only once the builder has a dialog, but the scroller is
        // asked for a new layout every time, so it is measured again under the new configuration.
        if (builder.dialog != null) {
            builder.applyWindowLayout(configuration);
        }
        scrollView.requestLayout();
    }
}
