package app.function;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.jvm.functions.Function1. */
public interface UnaryFunction extends Function1 {
}
