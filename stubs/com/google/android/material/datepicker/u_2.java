// Stand-in for com.google.android.material.datepicker.MaterialCalendar; only its class name is used.
package com.google.android.material.datepicker;

public final class u_2 {
}
