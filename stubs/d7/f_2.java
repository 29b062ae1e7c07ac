package d7;

import b7.e_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda whose continuations are b7.e_2: the
 * coroutine machinery's create(value, completion) is handed to create(value, e_2).
 */
public abstract class f_2 extends coroutineimpl.SuspendLambda implements e_2 {
    public f_2(e_2 completion) {
        super(completion);
    }

    public abstract e_2 create(Object value, e_2 completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof e_2 ? (e_2) completion : new Completion(completion));
    }

    private static final class Completion implements e_2 {
        private final Continuation completion;

        Completion(Continuation completion) {
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
