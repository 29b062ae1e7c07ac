package app.shake.callback;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.jvm.functions.Function0. */
public interface a_2 extends Function0 {
}
