// Stand-in for androidx.fragment.app.FragmentController: holds the fragment host (a).
package androidx.fragment.app;

public final class FragmentController {
    public final Object a;

    FragmentController(x_2 host) {
        this.a = host;
    }
}
