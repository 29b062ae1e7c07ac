// Stand-in for androidx.fragment.app.FragmentActivity.HostCallbacks: the activity that hosts fragments and their
// manager (E).
package androidx.fragment.app;

public final class x_2 {
    public final y_2 activity;
    public final o0_2 E;

    x_2(y_2 activity) {
        this.activity = activity;
        this.E = new o0_2(this);
    }
}
