// Stand-in for the saved state of the maker's second COUI page indicator (named as its callers write it).
package com.garberex.appcompat.indicator;

import android.os.Parcel;
import android.view.View;

public class COUIPageIndicator2$IndicatorSavedState extends View.BaseSavedState {
    public COUIPageIndicator2$IndicatorSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
