package coroutineimpl;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.SuspendLambda made from its completion alone (arity 2: scope, continuation). */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }
}
