package app.cloud.service;

import perception.Marker;

/**
 * Declares no members of its own. It only joins BaseApi with Marker.
 */
public interface CombinedBindApi extends BaseApi, Marker {
}
