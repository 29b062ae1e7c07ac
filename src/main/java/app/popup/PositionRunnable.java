/*
 * Carries a show request for later. When run, it takes the SoftInputDialogHelper held by the
 * dispatcher and shows that helper's dialog at the stored coordinates against the anchor.
 */
package app.popup;

import android.view.View;

import app.travel.DynamicDispatcher;

public final class PositionRunnable implements Runnable {
    public final View anchor;
    public final int left;
    public final DynamicDispatcher presenter;
    public final int top;

    public PositionRunnable(DynamicDispatcher dynamicDispatcher, View view, int left, int top) {
        this.presenter = dynamicDispatcher;
        this.anchor = view;
        this.left = left;
        this.top = top;
    }

    @Override
    public final void run() {
        SoftInputDialogHelper softInputDialogHelper = (SoftInputDialogHelper) this.presenter.value;
        // The flag is read at run time, so clearing it after this runnable is created stops the
        // show.
        if (softInputDialogHelper.dismissable) {
            softInputDialogHelper.dialog.showAt(this.left, this.top, this.anchor);
        }
    }
}
