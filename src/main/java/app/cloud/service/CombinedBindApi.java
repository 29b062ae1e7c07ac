package app.cloud.service;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members of its own. It only joins BaseApi with KMappedMarker.
 */
public interface CombinedBindApi extends BaseApi, KMappedMarker {
}
