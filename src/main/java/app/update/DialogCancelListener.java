/*
 * Marks the agent as dismissed when its upgrade dialog is cancelled, whatever the mode.
 */
package app.update;

import android.content.DialogInterface;

/** A cancelled upgrade dialog counts as dismissed by the user. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final SelfUpdateAgent agent;
    public final int mode;

    public DialogCancelListener(SelfUpdateAgent agent, int mode) {
        this.agent = agent;
        this.mode = mode;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        agent.dismissed = true;
    }
}
