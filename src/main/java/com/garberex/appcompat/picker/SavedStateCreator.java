/*
 * Parcelable creator that rebuilds COUIDatePicker.SavedState from a parcel and allocates typed
 * arrays of it for the framework.
 */
package com.garberex.appcompat.picker;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new COUIDatePicker.SavedState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new COUIDatePicker.SavedState[i];
    }
}
