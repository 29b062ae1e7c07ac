/*
 * An empty interface that declares no methods or constants.
 */
package com.garberex.appcompat.indicator;

public interface IndicatorMarker {
}
