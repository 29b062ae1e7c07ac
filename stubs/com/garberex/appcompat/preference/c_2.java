// Stand-in for the maker's COUI list preference dialog (obfuscated): a fragment that, on the positive button,
// hands the chosen index (v0) to its preference's change listener.
package com.garberex.appcompat.preference;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

public class c_2 extends Fragment implements DialogInterface.OnClickListener {
    public int v0 = -1;
    private final Preference preference;

    public c_2(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && v0 >= 0 && preference.e != null) {
            preference.e.onPreferenceChange(preference, v0);
        }
    }
}
