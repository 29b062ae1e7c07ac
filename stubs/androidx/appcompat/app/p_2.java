// Stand-in for androidx.appcompat.app.AppCompatActivity: a fragment activity with its action bar (n()).
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.fragment.app.y_2;

public class p_2 extends y_2 {
    private y0_2 actionBar;

    public final y0_2 n() {
        if (actionBar == null) {
            ActionBar bar = getActionBar();
            if (bar != null) actionBar = new y0_2(bar);
        }
        return actionBar;
    }
}
