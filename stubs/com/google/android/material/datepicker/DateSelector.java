// Stand-in for com.google.android.material.datepicker.DateSelector: the picked date, complete once one is set.
package com.google.android.material.datepicker;

/**
 * An interface in the library.
 */
public final class DateSelector {
    Long selection;

    public boolean isSelectionComplete() {
        return selection != null;
    }
}
