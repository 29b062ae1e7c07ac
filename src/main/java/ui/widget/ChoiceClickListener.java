/*
 * Handles a tap on a choice row. In mode 0 it flips the row's checkbox and mirrors the change into
 * the ChoiceAdapter's checkedStates, honouring its checkedCount limit. Otherwise it records the
 * tapped index in the list-preference dialog's fragment, fires the fragment's click handler and
 * closes the dialog.
 */
package ui.widget;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.travelengine.R;

/**
 * Mode 0 toggles a multi-choice row of a ChoiceAdapter; any other mode treats the adapter as a
 * COUIListPreferenceDialogAdapter and selects one item.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final int mode;
    public final int position;

    public ChoiceClickListener(BaseAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        BaseAdapter baseAdapter = this.adapter;
        switch (mode) {
            case 0:
                // The checkbox is looked up inside the clicked view, so the listener must be
                // attached to the row that contains R.id.checkbox.
                View checkView = view.findViewById(R.id.checkbox);
                if (checkView instanceof COUICheckBox) {
                    COUICheckBox couiCheckBox = (COUICheckBox) checkView;
                    // State 2 is the checked state set by ChoiceAdapter.getView; any other state
                    // is treated as unchecked.
                    if (couiCheckBox.getState() == 2) {
                        couiCheckBox.setState(0);
                        ((ChoiceAdapter) baseAdapter).checkedStates[position] = false;
                    } else {
                        ChoiceAdapter choiceAdapter = (ChoiceAdapter) baseAdapter;
                        int limit = choiceAdapter.checkedCount;
                        boolean[] checkedStates = choiceAdapter.checkedStates;
                        // With a positive limit, a box is checked only while fewer items than the
                        // limit are checked: with limit 2 and one item checked the tap checks it,
                        // but with two checked the tap is ignored and the box stays unchecked.
                        if (limit > 0) {
                            int length = checkedStates.length;
                            int checkedNumber = 0;
                            for (int index = 0; index < length; index++) {
                                if (checkedStates[index]) {
                                    checkedNumber++;
                                }
                            }
                            if (limit > checkedNumber) {
                                couiCheckBox.setState(2);
                                checkedStates[position] = true;
                            }
                        } else {
                            couiCheckBox.setState(2);
                            checkedStates[position] = true;
                        }
                        ((ChoiceAdapter) baseAdapter).getClass();
                    }
                } else if (checkView instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) checkView;
                    checkBox.setChecked(!checkBox.isChecked());
                    ((ChoiceAdapter) baseAdapter).getClass();
                }
                break;
            default:
                com.garberex.appcompat.preference.COUIListPreferenceDialogAdapter dialogAdapter = (com.garberex.appcompat.preference.COUIListPreferenceDialogAdapter) baseAdapter;
                com.garberex.appcompat.preference.COUIListPreferenceDialogFragment preference = dialogAdapter.fragment;
                // The index is stored before the fragment's onClick runs with -1, which is
                // DialogInterface.BUTTON_POSITIVE, so that handler sees this row as the choice.
                preference.chosenIndex = position;
                preference.onClick(null, -1);
                // The dialog is dismissed only after the fragment has handled the click.
                dialogAdapter.dialog.dismiss();
                break;
        }
    }
}
