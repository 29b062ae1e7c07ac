package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import handler.ExceptionHandlerElement;

public final class CoroutineErrorHandler extends coroutines.AbstractExceptionHandler implements ExceptionHandlerElement {
    private volatile Object _preHandler;

    public CoroutineErrorHandler() {
        super(locks.Lock.key);
        this._preHandler = this;
    }

    /**
     * Discards every exception; nothing is logged or rethrown.
     */
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
