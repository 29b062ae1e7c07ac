package v7;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Stands in for kotlinx.coroutines.internal.ContextScope, made by kotlinx.coroutines.CoroutineScope(context). */
public final class c_2 implements CoroutineScope {
    private final CoroutineScope scope;

    public c_2(CoroutineContext context) {
        this.scope = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
