/*
 * Holds a date in a locale-specific Calendar and allows a blank year: while blankYear is set, get
 * reports Integer.MIN_VALUE for the year and the Calendar keeps a placeholder year. Changing the
 * year or month rebuilds the Calendar and clamps the day to the new month's length.
 * setTimeInMillis drops the blank flag.
 */
package com.garberex.appcompat.picker;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarModel {
    public final Calendar calendar;
    public boolean blankYear = false;

    public CalendarModel(Locale locale) {
        this.calendar = Calendar.getInstance(locale);
    }

    /**
     * Field numbers are Calendar constants (1 YEAR, 2 MONTH, 5 DAY_OF_MONTH). Only the year reads
     * differently when blank; every other field comes straight from the Calendar.
     */
    public final int get(int i) {
        if (!this.blankYear) {
            return this.calendar.get(i);
        }
        if (i == 5) {
            return this.calendar.get(5);
        }
        if (i == 2) {
            return this.calendar.get(2);
        }
        if (i == 1) {
            return Integer.MIN_VALUE;
        }
        return this.calendar.get(i);
    }

    public final void set(int i, int i2) {
        Calendar calendar = this.calendar;
        if (i == 1) {
            if (i2 != Integer.MIN_VALUE) {
                this.blankYear = false;
                int i3 = calendar.get(2);
                int i4 = calendar.get(5);
                // clear() also resets the time-of-day fields, so a year or month change leaves the
                // time at zero.
                calendar.clear();
                calendar.set(1, i2);
                calendar.set(2, i3);
                int actualMaximum = calendar.getActualMaximum(5);
                if (i4 > actualMaximum) {
                    i4 = actualMaximum;
                }
                calendar.set(5, i4);
                return;
            }
            // Integer.MIN_VALUE marks a blank year; a placeholder year is kept in the calendar
            this.blankYear = true;
            int i5 = calendar.get(2);
            int i6 = calendar.get(5);
            calendar.clear();
            // 2020 is a leap year, so a blank-year 29 February keeps its day: the maximum is 29
            // and nothing is clamped.
            calendar.set(i, 2020);
            calendar.set(2, i5);
            int actualMaximum2 = calendar.getActualMaximum(5);
            if (i6 > actualMaximum2) {
                i6 = actualMaximum2;
            }
            calendar.set(5, i6);
            return;
        }
        if (i == 2) {
            int i7 = calendar.get(1);
            int i8 = calendar.get(5);
            calendar.clear();
            calendar.set(1, i7);
            calendar.set(2, i2);
            int actualMaximum3 = calendar.getActualMaximum(5);
            if (i8 > actualMaximum3) {
                i8 = actualMaximum3;
            }
            calendar.set(5, i8);
            return;
        }
        if (i == 5) {
            // A day above the month's length is clamped, so 31 in April becomes 30. Fields other
            // than 1, 2 and 5 are ignored.
            int actualMaximum4 = calendar.getActualMaximum(5);
            if (i2 > actualMaximum4) {
                i2 = actualMaximum4;
            }
            calendar.set(5, i2);
        }
    }

    /**
     * The month must be set before the day. Suppose the month is February and the target is 31
     * March: setting the day first clamps it to 28 or 29, and it stays there after the switch to
     * March.
     */
    public final void setDate(int year, int month, int dayOfMonth) {
        set(1, year);
        set(2, month);
        set(5, dayOfMonth);
    }

    public final void setTimeInMillis(long j) {
        this.calendar.setTimeInMillis(j);
        this.blankYear = false;
    }
}
