package q7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stands in for kotlinx.coroutines.Dispatchers (a = Default, b = IO). */
public final class z_2 {
    public static final w7.d_2 a = new w7.d_2();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
