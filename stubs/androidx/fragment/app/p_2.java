// Stand-in for the provider of a fragment's ActivityResultRegistry: the one of its host activity.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;

public final class p_2 {
    private final Fragment fragment;

    public p_2(Fragment fragment) {
        this.fragment = fragment;
    }

    final ActivityResultRegistry a() {
        return fragment.J().mActivityResultRegistry;
    }
}
