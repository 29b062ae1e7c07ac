/*
 * A wrapper whose run simply calls the wrapped task, so the task can sit in the pending queue.
 */
package stats;

/** A task held by StatHandler until its thread has a Handler. */
public final class QueuedRunnable implements Runnable {
    public final Runnable task;

    public QueuedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
