/*
 * A running perception that its owner ends by calling stop.
 */
package app.task;

/** A running perception (a sensor watch); stop ends it. */
public abstract class PerceptionTask {
    public abstract void stop();
}
