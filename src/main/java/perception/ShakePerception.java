/*
 * The base of the shake perception: the generic stop() is final and always delegates to
 * stopPerception().
 */
package perception;

import app.task.PerceptionTask;

/** The shake perception: stopping it stops watching the accelerometer. */
public abstract class ShakePerception extends PerceptionTask {
    public abstract void stopPerception();

    @Override
    public final void stop() {
        stopPerception();
    }
}
