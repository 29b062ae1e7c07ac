package stats;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

/**
 * Runs the statistics tasks on its own thread. Until the thread's Handler exists, tasks wait in
 * pendingTasks; callers lock on this object.
 */
public final class StatHandler {
    public static int initMarker;
    public Handler handler;
    public final SparseArray<QueuedRunnable> pendingTasks = new SparseArray<>();

    public StatHandler() {
        // The thread starts in the constructor; onLooperPrepared then runs on that new thread once
        // its looper exists.
        new HandlerThread("StatHandler") {
            @Override
            protected void onLooperPrepared() {
                ready(new Handler(getLooper()));
            }
        }.start();
    }

    /**
     * Synchronized with callers, so no task can be added to pendingTasks between the flush and the
     * clear.
     */
    private synchronized void ready(Handler handler) {
        this.handler = handler;
        // Tasks are posted in key order, because SparseArray keeps its keys sorted.
        for (int i = 0; i < pendingTasks.size(); i++) {
            handler.post(pendingTasks.valueAt(i));
        }
        pendingTasks.clear();
    }
}
