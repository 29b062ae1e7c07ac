// Stand-in for androidx.activity.result.ActivityResultLauncher: kind 0 launches through its registry under its key;
// kind 2 is a fragment's launcher, handing on to the registry launcher that the fragment's registration made.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncher {
    private final Object owner;
    private final Object target;
    private final ActivityResultContract contract;
    private final int kind;

    public ActivityResultLauncher(Object owner, Object target, ActivityResultContract contract, int kind) {
        this.owner = owner;
        this.target = target;
        this.contract = contract;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public void launch(Intent input) {
        if (kind == 0) {
            ((ActivityResultRegistry) owner).launch((String) target, contract, input);
            return;
        }
        ActivityResultLauncher delegate = ((AtomicReference<ActivityResultLauncher>) target).get();
        if (delegate == null) throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        delegate.launch(input);
    }
}
