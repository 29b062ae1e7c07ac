/*
 * Wraps a COUIDatePicker so it can be passed on as a PickerBase.
 */
package com.garberex.appcompat.picker;

public final class DatePickerAdapter implements PickerBase {
    public final COUIDatePicker picker;

    public DatePickerAdapter(COUIDatePicker picker) {
        this.picker = picker;
    }
}
