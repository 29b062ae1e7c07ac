package app.coroutine;

import android.os.Handler;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stands in for kotlinx.coroutines.android.HandlerContext as the owner of the Handler its blocks are posted to. */
public abstract class DelayRunnable extends MainCoroutineDispatcher {
    public final Handler handler;

    protected DelayRunnable(Handler handler) {
        this.handler = handler;
    }
}
