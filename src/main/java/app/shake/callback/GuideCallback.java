package app.shake.callback;

import perception.Marker;

/**
 * Marker-only interface with no methods of its own.
 */
public interface GuideCallback extends Marker {
}
