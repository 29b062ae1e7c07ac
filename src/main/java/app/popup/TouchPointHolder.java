/*
 * Stores the last touch-down point in a two-slot array, x at index 0 and y at index 1.
 */
package app.popup;

/** Keeps the x and y of the last touch down, recorded by TouchFeedbackListener mode 3. */
public class TouchPointHolder {
    public final float[] touchPoint = new float[2];
}
