// Stand-in for androidx.fragment.app.FragmentActivity: an activity whose fragments (mFragments) follow its lifecycle;
// its HostCallbacks hold the activity and its fragment manager (mFragmentManager).
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final HostCallbacks host = new HostCallbacks(this);
    public final FragmentController mFragments = new FragmentController(host);

    /** The activity that hosts fragments, and their manager. */
    public static final class HostCallbacks {
        public final FragmentActivity activity;
        public final FragmentManager mFragmentManager;

        HostCallbacks(FragmentActivity activity) {
            this.activity = activity;
            this.mFragmentManager = new FragmentManager(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host.mFragmentManager.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs pending commits after dispatching start, whereas androidx runs them before it.
        host.mFragmentManager.dispatch(Fragment.STARTED);
        host.mFragmentManager.execPendingActions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        host.mFragmentManager.execPendingActions();
        host.mFragmentManager.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        host.mFragmentManager.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        host.mFragmentManager.dispatch(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        host.mFragmentManager.dispatch(Fragment.INITIALIZING);
    }
}
