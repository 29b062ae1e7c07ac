/*
 * Parcelable creator shared by two saved-state classes: type 0 rebuilds
 * COUILunarDatePicker.SavedState and any other type rebuilds COUITimeLimitPicker.SavedState.
 */
package com.garberex.appcompat.picker;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiSavedStateCreator implements Parcelable.Creator {
    public final int type;

    public MultiSavedStateCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new COUILunarDatePicker.SavedState(parcel, null);
            default:
                return new COUITimeLimitPicker.SavedState(parcel, null);
        }
    }

    /**
     * Uses the same type switch as createFromParcel, so array element types match the created
     * objects.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new COUILunarDatePicker.SavedState[i];
            default:
                return new COUITimeLimitPicker.SavedState[i];
        }
    }
}
