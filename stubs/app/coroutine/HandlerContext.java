package app.coroutine;

import android.os.Handler;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stands in for kotlinx.coroutines.android.HandlerContext as the owner of the Handler its blocks are posted to (the real one keeps it private). */
public abstract class HandlerContext extends MainCoroutineDispatcher {
    public final Handler handler;

    protected HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
