// Stand-in for androidx.appcompat.app.AlertController: e(which, text, listener)=setButton, g=the dialog's list.
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertController {
    private final m_2 dialog;
    public AlertController$RecycleListView g;

    AlertController(m_2 dialog) {
        this.dialog = dialog;
    }

    public final void e(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(whichButton, text, listener);
    }
}
