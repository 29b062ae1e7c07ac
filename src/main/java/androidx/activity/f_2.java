package androidx.activity;

import android.os.Bundle;

import java.util.ArrayList;

import state.StateProvider;

/**
 * Saves the activity result registry's state into a {@link Bundle}.
 */
public final class f_2 implements StateProvider {

    public final n a;

    public f_2(androidx.fragment.app.FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        androidx.activity.result.f_2 registry = a.j;
        // Codes and keys go into two separate lists; pairing them by index relies on b's values()
        // and keySet() iterating in the same order.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                new ArrayList<>(registry.b.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                new ArrayList<>(registry.b.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS",
                new ArrayList<>(registry.d));
        // A clone is stored, so later changes to g do not alter the saved state.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT",
                (Bundle) registry.g.clone());
        return bundle;
    }
}
