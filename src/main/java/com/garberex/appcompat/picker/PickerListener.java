/*
 * Declares an empty interface type with no methods to implement.
 */
package com.garberex.appcompat.picker;

public interface PickerListener {
}
