/*
 * Rebuilds COUIPageIndicator2$IndicatorSavedState objects from a Parcel and allocates typed arrays
 * of them for the Parcelable machinery.
 */
package com.garberex.appcompat.indicator;

import android.os.Parcel;
import android.os.Parcelable;

public final class Indicator2SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The state class's own class loader is handed to the constructor for reading the parcel's
        // contents.
        return new COUIPageIndicator2$IndicatorSavedState(parcel, COUIPageIndicator2$IndicatorSavedState.class.getClassLoader());
    }

    @Override
    public final Object[] newArray(int i) {
        return new COUIPageIndicator2$IndicatorSavedState[i];
    }
}
