package locks;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Stands in for the holder of kotlinx.coroutines.CoroutineExceptionHandler.Key. */
public final class Lock {
    public static final CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
}
