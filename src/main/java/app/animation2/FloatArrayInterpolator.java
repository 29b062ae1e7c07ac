/*
 * Maps an animation fraction onto a table of samples spaced evenly over 0 to 1. Inputs at or past
 * either end return exactly 0 or 1.
 */
package app.animation2;

import android.view.animation.Interpolator;

import androidx.activity.h_2;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Example with 5 samples and input 0.6: step is 0.25, the index is 2, and the fraction is
        // (0.6 − 0.5) / 0.25 = 0.4. Capping the index at length − 2 keeps index + 1 in range.
        int min = Math.min((int) (((float) (this.values.length - 1)) * input), this.values.length - 2);
        float stepSize = this.step;
        float[] table = this.values;
        float startValue = table[min];
        return h_2.f(table[min + 1], startValue, (input - (((float) min) * stepSize)) / stepSize, startValue);
    }
}
