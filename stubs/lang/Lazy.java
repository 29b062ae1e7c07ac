package lang;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.Lazy, as a y6.g_2. */
public final class Lazy extends y6.g_2 {
    public Lazy(Function0 initializer) {
        super(initializer);
    }
}
