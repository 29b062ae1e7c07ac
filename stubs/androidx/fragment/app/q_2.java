// Stand-in for androidx.fragment.app.Fragment's registerForActivityResult pre-attach listener: a()=onPreAttached
// registers the callback with the host's registry and keeps the launcher in the reference.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    private final Fragment fragment;
    private final p_2 registryProvider;
    private final AtomicReference<ActivityResultLauncher> launcher;
    private final ActivityResultContract contract;
    private final ActivityResultCallback callback;

    public q_2(Fragment fragment, p_2 registryProvider, AtomicReference launcher, ActivityResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcher = launcher;
        this.contract = contract;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public final void a() {
        // Registers without the fragment as lifecycle owner, unlike androidx, so results are not
        // held until started and the launcher is never unregistered on destroy.
        launcher.set(registryProvider.a().register(fragment.nextResultKey(), contract, callback));
    }
}
