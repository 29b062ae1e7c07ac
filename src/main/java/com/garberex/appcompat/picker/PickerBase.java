/*
 * Empty interface, implemented by DatePickerAdapter and AbstractPickerListener as a shared type.
 */
package com.garberex.appcompat.picker;

public interface PickerBase {
}
