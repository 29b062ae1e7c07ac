/*
 * Captures the state of a ComponentActivity's ActivityResultRegistry as a Bundle each time a() is
 * called. The Bundle holds the registered request codes and keys as parallel lists, the launched
 * keys, and a copy of the pending raw results. The registry is read through the activity at save
 * time, so the snapshot reflects its contents at that moment.
 */
package androidx.activity;

import android.os.Bundle;

import java.util.ArrayList;

import state.StateProvider;

/**
 * Saves the activity result registry's state into a {@link Bundle}.
 */
public final class ActivityResultStateProvider implements StateProvider {

    /**
     * Activity whose mActivityResultRegistry is read on every save.
     */
    public final ComponentActivity a;

    public ActivityResultStateProvider(androidx.fragment.app.FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        androidx.activity.result.ActivityResultRegistry registry = a.mActivityResultRegistry;
        // Codes and keys go into two separate lists; pairing them by index relies on mKeyToRc's values()
        // and keySet() iterating in the same order.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                new ArrayList<>(registry.mKeyToRc.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                new ArrayList<>(registry.mKeyToRc.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS",
                new ArrayList<>(registry.mLaunchedKeys));
        // A clone is stored, so later changes to mPendingResults do not alter the saved state.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT",
                (Bundle) registry.mPendingResults.clone());
        return bundle;
    }
}
