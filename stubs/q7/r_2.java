package q7;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stands in for kotlinx.coroutines.CoroutineScope (s = getCoroutineContext). */
public interface r_2 extends CoroutineScope {
    b7.i_2 s();

    @Override
    default CoroutineContext getCoroutineContext() {
        return s();
    }
}
