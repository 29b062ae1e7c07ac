package b7;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.Continuation. */
public interface e_2 extends Continuation<Object> {
}
