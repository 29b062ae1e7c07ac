// Stand-in for the maker's COUI preference: a preference row showing its title and summary that reacts to clicks.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class COUIPreference extends Preference {
    public COUIPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public COUIPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }
}
