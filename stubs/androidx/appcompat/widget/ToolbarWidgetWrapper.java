// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper over the window's action bar
// (mDisplayOpts=display options, setDisplayOptions).
package androidx.appcompat.widget;

import android.app.ActionBar;

public final class ToolbarWidgetWrapper {
    private final ActionBar bar;
    public int mDisplayOpts;

    public ToolbarWidgetWrapper(ActionBar bar) {
        this.bar = bar;
        this.mDisplayOpts = bar.getDisplayOptions();
    }

    public final void setDisplayOptions(int options) {
        mDisplayOpts = options;
        bar.setDisplayOptions(options);
    }
}
