package b7;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Stands in for kotlin.coroutines.CoroutineContext (o = get, A = plus), over a real context. */
public final class i_2 implements CoroutineContext {
    private final CoroutineContext context;

    public i_2(CoroutineContext context) {
        this.context = context;
    }

    public final Element o(Key key) {
        return context.get(key);
    }

    public final i_2 A(CoroutineContext other) {
        return new i_2(context.plus(other));
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }
}
