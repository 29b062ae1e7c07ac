package y6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.Lazy (a = getValue): the value is computed once by kotlin.LazyKt.lazy. */
public class g_2 implements Lazy {
    private final Lazy lazy;

    public g_2(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public final Object a() {
        return lazy.getValue();
    }

    @Override
    public final Object getValue() {
        return lazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return lazy.isInitialized();
    }
}
