/*
 * Cancel listener with an empty handler; the constructor's kind argument is not stored.
 */
package app.update2;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(int kind) {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {}
}
