// Stand-in for androidx.fragment.app.FragmentManager: runs committed transactions (N=execPendingActions) and keeps
// its fragments in step with its activity's lifecycle state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class o0_2 {
    final x_2 host;
    final ArrayList<u_2> added = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable exec = this::N;
    int state = u_2.INITIALIZING;

    o0_2(x_2 host) {
        this.host = host;
    }

    void enqueue(Runnable action) {
        pending.add(action);
        handler.removeCallbacks(exec);
        handler.post(exec);
    }

    public boolean N() {
        handler.removeCallbacks(exec);
        boolean did = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).run();
        return did;
    }

    void add(u_2 fragment) {
        if (added.contains(fragment)) throw new IllegalStateException("Fragment already added: " + fragment);
        added.add(fragment);
        fragment.k = true;
        move(fragment);
    }

    private void move(u_2 fragment) {
        ViewGroup container = fragment.containerId != 0 ? host.activity.findViewById(fragment.containerId) : null;
        if (fragment.containerId != 0 && container == null && state >= u_2.VIEW_CREATED) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.containerId) + " for fragment " + fragment);
        }
        fragment.moveTo(state, host, container);
    }

    void dispatch(int newState) {
        state = newState;
        for (u_2 fragment : new ArrayList<>(added)) move(fragment);
        if (newState == u_2.INITIALIZING) {
            for (u_2 fragment : added) fragment.k = false;
            added.clear();
        }
    }
}
