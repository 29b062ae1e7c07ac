/*
 * Runnable whose job depends on the constructor used. Mode 0 calls picker.b and reposts itself.
 * Mode 1 builds a tips TextView and adds it to a COUICompProgressIndicator. forward is the
 * argument to picker.b in mode 0 and selects the vertical style in mode 1.
 */
package com.garberex.appcompat.picker;

import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.appcompat.progressbar.COUICompProgressIndicator;
import com.oplus.travelengine.R;

public final class DeferredRunnable implements Runnable {
    public boolean forward;
    public final int mode;
    public final LinearLayout view;

    public DeferredRunnable(COUINumberPicker picker) {
        this.mode = 0;
        this.view = picker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        switch (this.mode) {
            case 0:
                // Keeps stepping the picker until the callback is removed
                COUINumberPicker picker = (COUINumberPicker) this.view;
                picker.b(this.forward);
                // Reposting on the picker's own queue with delay picker.w makes it repeat, and
                // forward stays fixed across runs.
                picker.postDelayed(this, picker.w);
                return;
            default:
                if (this.forward) {
                    i = R.style.Widget_COUI_COUICompProgressIndicator_TipsTextView_Vertical;
                } else {
                    i = R.style.Widget_COUI_COUICompProgressIndicator_TipsTextView;
                }
                COUICompProgressIndicator indicator = (COUICompProgressIndicator) this.view;
                TextView textView = new TextView(new ContextThemeWrapper(indicator.a, i));
                indicator.c = textView;
                textView.setText(indicator.e);
                // -2 is WRAP_CONTENT for both width and height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                int i2 = indicator.d;
                // When indicator.d is 2 the view gets start margin p, when it is 3 or 4 it gets
                // top margin q and bottom margin r, and any other value adds no margin.
                if (i2 != 2) {
                    if (i2 == 3 || i2 == 4) {
                        layoutParams.setMargins(0, indicator.q, 0, indicator.r);
                    }
                } else {
                    layoutParams.setMarginStart(indicator.p);
                }
                if (indicator.f) {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 12 dp.
                    indicator.c.setTextSize(1, 12.0f);
                }
                indicator.addView(indicator.c, layoutParams);
                return;
        }
    }

    public DeferredRunnable(COUICompProgressIndicator indicator, boolean z) {
        this.mode = 1;
        this.view = indicator;
        this.forward = z;
    }
}
