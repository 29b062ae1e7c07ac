// Stand-in for the maker's COUI lunar date picker: a container of number pickers; only its saved state is used.
package com.garberex.appcompat.picker;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class COUILunarDatePicker extends FrameLayout {
    public COUILunarDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SavedState extends View.BaseSavedState {
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
