package app.runtime;

import app.function.UnaryFunction;

/** Stands in for kotlin.jvm.functions.Function1, as a sequence's transform. */
public interface TransformFunction extends UnaryFunction {
}
