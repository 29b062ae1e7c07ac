package coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlin.coroutines.AbstractCoroutineContextElement. */
public abstract class AbstractExceptionHandler extends AbstractCoroutineContextElement {
    public AbstractExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
