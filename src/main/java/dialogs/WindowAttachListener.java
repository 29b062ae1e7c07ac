/*
 * Registers itself for component callbacks on the window's context when the view attaches and
 * unregisters on detach. Configuration changes are therefore heard only while attached, and the
 * registration ends with the view's attachment.
 */
package dialogs;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

/** While the dialog's window is attached, a configuration change lays the window out again for it. */
public final class WindowAttachListener implements View.OnAttachStateChangeListener, ComponentCallbacks {
    public final CouiAlertDialog builder;
    public final Window window;

    public WindowAttachListener(CouiAlertDialog builder, Window window) {
        this.builder = builder;
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        window.getContext().registerComponentCallbacks(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        window.getContext().unregisterComponentCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Stored even when no layout is applied, so the builder always holds the latest
        // configuration; an anchored dialog, or one not yet built, is left as it is.
        builder.lastConfiguration = configuration;
        if (!builder.hasAnchor() && builder.dialog != null) {
            builder.applyWindowLayout(configuration);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
