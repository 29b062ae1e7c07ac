/*
 * Gives one process-wide engine, built lazily by DefaultPolicy.engineInitializer on first access.
 */
package app.travel.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import policy.DefaultPolicy;

public abstract class EngineHolder {

   public static final Lazy engine = LazyKt.lazy(DefaultPolicy.engineInitializer);

}
