// Stand-in for androidx.appcompat.app.WindowDecorActionBar: the window's action bar (mDecorToolbar=its toolbar
// wrapper).
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public final class WindowDecorActionBar {
    public final Object mDecorToolbar;

    WindowDecorActionBar(ActionBar bar) {
        this.mDecorToolbar = new ToolbarWidgetWrapper(bar);
    }
}
