/*
 * Creates named background-priority threads for font loading.
 */
package app.runner;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the font loader's worker: a background-priority thread. */
public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // setThreadPriority changes only the calling thread, so it must run inside the new
            // thread before the task starts.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts");
    }
}
