package handler;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Stands in for kotlinx.coroutines.CoroutineExceptionHandler. */
public interface ExceptionHandlerElement extends CoroutineExceptionHandler {
}
