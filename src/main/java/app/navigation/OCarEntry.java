/*
 * Supplies one process-wide coroutine scope on the default dispatcher, under a supervisor job.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The car SDK's entry: the scope its navigation requests run in. */
public final class OCarEntry {
    /**
     * With a supervisor job, one failing child coroutine does not cancel the others in this scope.
     */
    private static final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());
    /**
     * The lambda implements the scope's only method, so every read hands back the same context and
     * the same job.
     */
    public static final CoroutineScope scope = () -> context;
}
