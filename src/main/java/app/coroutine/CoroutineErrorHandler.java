/*
 * Implements a coroutine exception handler, registered under the CoroutineExceptionHandler key,
 * whose handleException ignores every exception it receives.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler;

    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
