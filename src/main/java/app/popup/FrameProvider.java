/*
 * Describes a screen region that popups are laid out against: its frame rect, its outsets, a
 * barrier direction and a type code.
 */
package app.popup;

import android.graphics.Rect;

/** A region of the screen that a popup is laid out against. */
public interface FrameProvider {
    int getBarrierDirection();

    Rect getDisplayFrame();

    Rect getOutsets();

    int getType();
}
