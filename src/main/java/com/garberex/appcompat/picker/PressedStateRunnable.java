/*
 * Drives pressed highlights on a COUINumberPicker. Phase 1 turns one flag on, phase 2 flashes it
 * on and back off after the pressed-state duration, and reset stops everything. buttonIndex 1 uses
 * picker.O and redraws from picker.M to the bottom. buttonIndex 2 uses picker.P and redraws from 0
 * to picker.L.
 */
package com.garberex.appcompat.picker;

import android.view.ViewConfiguration;

public final class PressedStateRunnable implements Runnable {
    public int buttonIndex;
    public final COUINumberPicker picker;
    public int phase;

    public PressedStateRunnable(COUINumberPicker picker) {
        this.picker = picker;
    }

    /**
     * removeCallbacks cancels a pending phase-2 turn-off. P is cleared without a redraw, unlike O.
     */
    public final void reset() {
        this.phase = 0;
        this.buttonIndex = 0;
        COUINumberPicker picker = this.picker;
        picker.removeCallbacks(this);
        if (picker.O) {
            picker.O = false;
            picker.invalidate(0, picker.M, picker.getRight(), picker.getBottom());
        }
        picker.P = false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.phase;
        COUINumberPicker picker = this.picker;
        if (i != 1) {
            if (i == 2) {
                // Phase 2 reposts only when turning the flag on. With O off, a run posts, sets O
                // on and redraws; the next run does not post, sets O off and redraws. Any other
                // phase does nothing.
                int i2 = this.buttonIndex;
                if (i2 == 1) {
                    if (!picker.O) {
                        picker.postDelayed(this, ViewConfiguration.getPressedStateDuration());
                    }
                    picker.O = !picker.O;
                    picker.invalidate(0, picker.M, picker.getRight(), picker.getBottom());
                    return;
                } else if (i2 != 2) {
                    return;
                } else {
                    if (!picker.P) {
                        picker.postDelayed(this, ViewConfiguration.getPressedStateDuration());
                    }
                    picker.P = !picker.P;
                    picker.invalidate(0, 0, picker.getRight(), picker.L);
                    return;
                }
            }
            return;
        }
        int i3 = this.buttonIndex;
        if (i3 == 1) {
            picker.O = true;
            picker.invalidate(0, picker.M, picker.getRight(), picker.getBottom());
        } else if (i3 == 2) {
            picker.P = true;
            picker.invalidate(0, 0, picker.getRight(), picker.L);
        }
    }
}
