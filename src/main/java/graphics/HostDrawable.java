package graphics;

import android.graphics.drawable.Drawable;

/** A drawable that hosts child drawables; their callbacks reach it through DrawableCallbackDelegate. */
public abstract class HostDrawable extends Drawable {
}
