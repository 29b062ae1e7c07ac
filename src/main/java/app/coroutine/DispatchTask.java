/*
 * A one-argument callback that runs a cleanup chosen by kind when it is applied to a Throwable.
 * For kind 0 it removes a pending Runnable from a HandlerContext's handler. For any other kind it
 * unlocks a Mutex, passing arg as the owner. It always returns Unit.
 */
package app.coroutine;

import androidx.appcompat.widget.j_2;

import kotlin.jvm.internal.Lambda;

import app.shake.callback.Transformer;

import kotlinx.coroutines.sync.Mutex;

import kotlin.Unit;

public final class DispatchTask extends Lambda implements Transformer {
    public final int kind;
    public final Object target;
    public final Object arg;
    public DispatchTask(Object target, int kind, j_2 arg) {
        // Arity 1 marks this as a one-argument Kotlin function.
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public final void dispatch(Throwable exception) {
        Object arg = this.arg;
        Object target = this.target;

        // Kind 0 needs target to be a HandlerContext and arg a Runnable; any other kind needs
        // target to be a Mutex, or the casts throw ClassCastException.
        switch (this.kind)
        {
            case 0:
                HandlerContext handlerContext = (HandlerContext) target;
                handlerContext.handler.removeCallbacks((Runnable) arg);
                return;
            default:
                Mutex mutex = (Mutex) target;
                // Mutex.unlock throws IllegalStateException if the mutex is not locked, or if it
                // is locked by a different owner than arg.
                mutex.unlock(arg);
                return;
        }
    }

    @Override // app.shake.callback.Transformer
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;

        // Both branches behave the same and return Unit.INSTANCE.
        switch (this.kind)
        {
            case 0:
                dispatch((Throwable) obj);
                return unit;
            default:
                dispatch((Throwable) obj);
                return unit;
        }
    }
}
