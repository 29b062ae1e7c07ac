/*
 * Holds the drawable to fade and its current fade fraction; the class itself does no animating.
 */
package fade;

import android.graphics.drawable.Drawable;

/** Fades a drawable in and out; AnimatorUpdateDispatcher kind 1 applies each animated fraction. */
public class FadeController {
    public static int initMarker;
    public final Drawable fadeDrawable;
    public float fadeFraction;

    public FadeController(Drawable fadeDrawable) {
        this.fadeDrawable = fadeDrawable;
    }
}
