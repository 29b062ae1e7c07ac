package app.shake.callback;

import kotlin.jvm.functions.Function2;

/** Stands in for kotlin.jvm.functions.Function2, over Objects so that a SuspendLambda may implement it. */
public interface p_2 extends Function2<Object, Object, Object> {
}
