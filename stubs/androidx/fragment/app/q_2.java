// Stand-in for androidx.fragment.app.Fragment's registerForActivityResult pre-attach listener: a()=onPreAttached
// registers the callback with the host's registry and keeps the launcher in the reference.
package androidx.fragment.app;

import androidx.activity.result.a_2;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    private final Fragment fragment;
    private final p_2 registryProvider;
    private final AtomicReference<c_2> launcher;
    private final ActivityResultContract contract;
    private final a_2 callback;

    public q_2(Fragment fragment, p_2 registryProvider, AtomicReference launcher, ActivityResultContract contract, a_2 callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcher = launcher;
        this.contract = contract;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public final void a() {
        launcher.set(registryProvider.a().register(fragment.nextResultKey(), contract, callback));
    }
}
