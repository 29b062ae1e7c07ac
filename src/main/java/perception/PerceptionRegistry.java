/*
 * An immutable map from perception type to task, filled once at class load with a single shake
 * entry.
 */
package perception;

import app.shake.ShakePerceptionImpl;
import app.task.PerceptionTask;

import java.util.Map;

/** The app's perceptions by type (1: shake). */
public final class PerceptionRegistry {
    public static final Map<Integer, PerceptionTask> perceptions = Map.of(1, new ShakePerceptionImpl());

    private PerceptionRegistry() {
    }
}
