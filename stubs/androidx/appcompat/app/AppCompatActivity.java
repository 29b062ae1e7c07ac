// Stand-in for androidx.appcompat.app.AppCompatActivity: a fragment activity with its action bar
// (getSupportActionBar).
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private WindowDecorActionBar actionBar;

    public final WindowDecorActionBar getSupportActionBar() {
        if (actionBar == null) {
            // Wraps the framework bar; the library builds its own.
            ActionBar bar = getActionBar();
            if (bar != null) actionBar = new WindowDecorActionBar(bar);
        }
        return actionBar;
    }
}
