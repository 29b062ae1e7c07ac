package r7;

import android.os.Handler;
import android.os.Looper;

import app.coroutine.DelayRunnable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Stands in for kotlinx.coroutines.android.HandlerContext: runs blocks on a Handler's looper; f is the
 * immediate one, which runs a block in place when already on that looper.
 */
public final class d_2 extends DelayRunnable {
    private final boolean immediate;
    public final d_2 f;

    public d_2(Handler handler) {
        this(handler, false);
    }

    private d_2(Handler handler, boolean immediate) {
        super(handler);
        this.immediate = immediate;
        this.f = immediate ? this : new d_2(handler, true);
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return f;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !immediate || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
