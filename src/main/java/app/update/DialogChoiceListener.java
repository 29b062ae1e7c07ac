/*
 * Handles the upgrade dialog's buttons. The dialog always closes first. Any button other than
 * positive marks the agent dismissed. Positive marks it updating and then starts the update,
 * either through the update manager (mode 0) or by building an offer from the agent's current
 * local info and running upgradeNow (any other mode).
 */
package app.update;

import android.content.DialogInterface;

import app.update2.ChoiceListener;
import app.update2.UpdateDialog;
import app.update2.UpgradeDialog;

/**
 * The buttons of the agent's upgrade dialog: "now" starts the update, through the updater's service (mode 0) or
 * its update_info row (mode 1); the other button leaves it for later.
 */
public final class DialogChoiceListener implements ChoiceListener {
    public final SelfUpdateAgent agent;
    public final UpgradeDialog dialog;
    public final int mode;

    public DialogChoiceListener(SelfUpdateAgent agent, UpgradeDialog dialog, int mode) {
        this.agent = agent;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onChoice(int which) {
        // Closing first means the dialog is gone on every branch, including when starting the
        // update throws.
        dialog.dismissDialog();
        // The negative and neutral buttons both count as dismissing.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            agent.dismissed = true;
        } else if (mode == 0) {
            // The flag is set before the call, so it is already true if startUpdate reaches no
            // service and does nothing.
            agent.updating = true;
            agent.updateManager.startUpdate(agent.packageId);
        } else {
            agent.updating = true;
            UpdateDialog offer = new UpdateDialog();
            offer.context = agent.context;
            offer.session = agent.localUpdate.currentInfo;
            offer.upgradeNow();
        }
    }
}
