package coroutine.support;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stands in for kotlinx.coroutines.internal.MainDispatcherLoader (a = the main dispatcher, on the main looper). */
public final class n {
    public static final MainCoroutineDispatcher a = new r7.d_2(new Handler(Looper.getMainLooper()));
}
