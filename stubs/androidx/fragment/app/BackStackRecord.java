// Stand-in for androidx.fragment.app.BackStackRecord: a fragment transaction (doAddOp, commitInternal).
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    private final FragmentManager manager;
    private final ArrayList<Fragment> adds = new ArrayList<>();
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment in the view of containerId (0 for none), under tag; op 1 is an add. */
    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (fragment.containerId != 0 && containerId != 0 && fragment.containerId != containerId) {
            throw new IllegalStateException("Can't change container ID of fragment " + fragment);
        }
        fragment.containerId = containerId;
        fragment.tag = tag;
        // Only op 1 is recorded and any other op is dropped, unlike androidx, which applies every
        // op.
        if (op == 1) adds.add(fragment);
    }

    /** Commits: the fragments are added when the manager next runs its pending actions. */
    public final int commitInternal(boolean allowStateLoss) {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        manager.enqueue(() -> {
            for (Fragment fragment : adds) manager.add(fragment);
        });
        return -1;
    }
}
