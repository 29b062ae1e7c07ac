/*
 * Base for popup presenters, whose subclasses attach, detach, show, hide, reset and set focus. The
 * shared fields hold the anchor, content view, position state and a dialog that starts null.
 */
package app.popup;

import android.view.View;
import android.view.ViewGroup;

public abstract class BasePresenter {
    public androidx.appcompat.app.d_2 dialog = null;
    public View anchorView;
    public View contentView;
    public PositionState params;

    public BasePresenter() {
    }

    public abstract void attach(ViewGroup viewGroup);

    public abstract void detach(ViewGroup viewGroup);

    public abstract void hide();

    public abstract void reset();

    public abstract void setFocusable(boolean focusable);

    public abstract void show();
}
