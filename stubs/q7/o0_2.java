package q7;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Stands in for kotlinx.coroutines.Job (a = cancel). */
public interface o0_2 extends Job {
    default void a(CancellationException cause) {
        cancel(cause);
    }
}
