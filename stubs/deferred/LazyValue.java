package deferred;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.Lazy (getValue), as a y6.g_2. */
public final class LazyValue extends y6.g_2 {
    public LazyValue(Function0 initializer) {
        super(initializer);
    }
}
