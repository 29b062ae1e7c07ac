/*
 * Declares a function type that reports how many parameters it takes.
 */
package app.reflect;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface FunctionWithArity extends KMappedMarker {
	int getArity();
}
