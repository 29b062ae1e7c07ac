package ui.drawable;

import android.graphics.drawable.Drawable;

/** Base of the app's own drawables. */
public abstract class DrawableSupport extends Drawable {
}
