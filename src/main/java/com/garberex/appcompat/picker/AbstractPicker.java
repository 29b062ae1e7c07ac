/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.garberex.appcompat.picker;

public abstract class AbstractPicker {
}
