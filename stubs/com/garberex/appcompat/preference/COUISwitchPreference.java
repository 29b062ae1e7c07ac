// Stand-in for the maker's COUI switch preference: a row showing its on/off state, which a click toggles after
// asking its change listener.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.TwoStatePreference;

public class COUISwitchPreference extends TwoStatePreference {
    public COUISwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state as code does, which does not call the change listener. */
    public void setCheckedWithoutCallBack(boolean checked) {
        setChecked(checked);
    }
}
