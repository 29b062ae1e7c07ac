// Stand-in for com.google.android.material.datepicker.MaterialDatePicker (J0=confirm button, H0=input-mode toggle,
// w0=input mode: 0 calendar, 1 text; U=getDateSelector, Z=updateToggleContentDescription, Y=show the picker of the mode).
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

public final class x_2 {
    public Button J0;
    public ToggleButton H0;
    public int w0;
    private final DateSelector selector = new DateSelector();
    private View calendarView;
    private View textInputView;

    public final DateSelector U() {
        return selector;
    }

    public final void Z(ToggleButton toggle) {
        // Fixed English text; the library takes these from its localized string resources.
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    public final void Y() {
        if (calendarView != null) calendarView.setVisibility(w0 == 0 ? View.VISIBLE : View.GONE);
        if (textInputView != null) textInputView.setVisibility(w0 == 1 ? View.VISIBLE : View.GONE);
    }
}
