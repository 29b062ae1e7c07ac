package perception;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Stands in for kotlin.jvm.internal.markers.KMappedMarker. */
public interface Marker extends KMappedMarker {
}
