/*
 * Empty abstract class whose subclasses are typed as PickerBase.
 */
package com.garberex.appcompat.picker;

public abstract class AbstractPickerListener implements PickerBase {
}
