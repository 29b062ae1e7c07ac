// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper over the window's action bar
// (b=display options, a=setDisplayOptions).
package androidx.appcompat.widget;

import android.app.ActionBar;

public final class e4_2 {
    private final ActionBar bar;
    public int b;

    public e4_2(ActionBar bar) {
        this.bar = bar;
        this.b = bar.getDisplayOptions();
    }

    public final void a(int options) {
        b = options;
        bar.setDisplayOptions(options);
    }
}
