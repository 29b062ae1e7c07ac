package app.coroutine;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for kotlinx.coroutines.CoroutineScope. */
public interface TaskScope extends CoroutineScope {
}
