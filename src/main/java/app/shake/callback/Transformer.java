/*
 * Single-method interface that maps one Object to another through apply.
 */
package app.shake.callback;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface Transformer extends KMappedMarker {
    Object apply(Object obj);
}
