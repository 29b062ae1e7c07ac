// Stand-in for androidx.fragment.app.FragmentActivity: an activity whose fragments (p) follow its lifecycle.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.n;

public class y_2 extends n {
    private final x_2 host = new x_2(this);
    public final FragmentController p = new FragmentController(host);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host.E.dispatch(u_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        host.E.dispatch(u_2.STARTED);
        host.E.N();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        host.E.N();
        host.E.dispatch(u_2.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        host.E.dispatch(u_2.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        host.E.dispatch(u_2.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        host.E.dispatch(u_2.INITIALIZING);
    }
}
