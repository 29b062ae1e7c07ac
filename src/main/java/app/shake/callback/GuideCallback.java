/*
 * Empty callback interface whose only supertype is Kotlin's KMappedMarker marker interface.
 */
package app.shake.callback;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface GuideCallback extends KMappedMarker {
}
