package app.shake.callback;

import perception.Marker;

/**
 * Single-method transform from one value to another.
 */
public interface Transformer extends Marker {
    Object apply(Object obj);
}
