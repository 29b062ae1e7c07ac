package app.coroutine;

import coroutines.ExecContext;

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
    public void handleException(ExecContext context, Throwable exception) {
    }
}
