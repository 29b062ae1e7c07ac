// Stand-in for the maker's COUI list preference dialog: a fragment that, on the positive button,
// hands the chosen index to its preference's change listener.
package com.garberex.appcompat.preference;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

public class COUIListPreferenceDialogFragment extends Fragment implements DialogInterface.OnClickListener {
    public int chosenIndex = -1;
    private final Preference preference;

    public COUIListPreferenceDialogFragment(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && chosenIndex >= 0 && preference.e != null) {
            preference.e.onPreferenceChange(preference, chosenIndex);
        }
    }
}
