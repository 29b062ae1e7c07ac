// Stand-in for androidx.appcompat.app.WindowDecorActionBar: the window's action bar (e=its toolbar wrapper).
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.e4_2;

public final class y0_2 {
    public final Object e;

    y0_2(ActionBar bar) {
        this.e = new e4_2(bar);
    }
}
