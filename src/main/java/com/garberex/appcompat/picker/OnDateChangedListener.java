/*
 * Callback interface taking a COUIDatePicker with year, month and day.
 */
package com.garberex.appcompat.picker;

public interface OnDateChangedListener {
    void onDateChanged(COUIDatePicker picker, int year, int monthOfYear, int dayOfMonth);
}
