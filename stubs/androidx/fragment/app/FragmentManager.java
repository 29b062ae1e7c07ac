// Stand-in for androidx.fragment.app.FragmentManager: runs committed transactions (execPendingActions) and keeps
// its fragments in step with its activity's lifecycle state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentManager {
    final FragmentActivity.HostCallbacks host;
    final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable exec = this::execPendingActions;
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity.HostCallbacks host) {
        this.host = host;
    }

    void enqueue(Runnable action) {
        // Queues even after the activity is destroyed, unlike androidx, which throws when there is
        // no host.
        pending.add(action);
        handler.removeCallbacks(exec);
        handler.post(exec);
    }

    public boolean execPendingActions() {
        handler.removeCallbacks(exec);
        boolean did = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).run();
        return did;
    }

    void add(Fragment fragment) {
        if (added.contains(fragment)) throw new IllegalStateException("Fragment already added: " + fragment);
        added.add(fragment);
        fragment.k = true;
        move(fragment);
    }

    private void move(Fragment fragment) {
        ViewGroup container = fragment.containerId != 0 ? host.activity.findViewById(fragment.containerId) : null;
        if (fragment.containerId != 0 && container == null && state >= Fragment.VIEW_CREATED) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.containerId) + " for fragment " + fragment);
        }
        fragment.moveTo(state, host, container);
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) move(fragment);
        if (newState == Fragment.INITIALIZING) {
            for (Fragment fragment : added) fragment.k = false;
            added.clear();
        }
    }
}
