// Stand-in for androidx.fragment.app.FragmentController: holds the fragment host (mHost).
package androidx.fragment.app;

public final class FragmentController {
    public final FragmentActivity.HostCallbacks mHost;

    FragmentController(FragmentActivity.HostCallbacks host) {
        this.mHost = host;
    }
}
