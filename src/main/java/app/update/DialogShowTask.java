/*
 * Runnable that builds one of a SelfUpdateAgent's two update dialogs and shows it; onUpdateChecked
 * posts it to the main-thread handler with mode 2. Modes 0 and 1 build the dialog with
 * createUpdateDialog, and mode 2 or any other value builds the SAU dialog with createSauDialog.
 */
package app.update;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowTask implements Runnable {
   public final int mode;
   public final SelfUpdateAgent agent;

   public DialogShowTask(SelfUpdateAgent agent, int mode) {
      this.mode = mode;
      this.agent = agent;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            // A null dialog is skipped, so nothing is shown when UpgradeDialog produced no
            // AlertDialog.
            Object dialogObject = SelfUpdateAgent.createUpdateDialog(this.agent).dialog;
            AlertDialog dialog = (AlertDialog)dialogObject;
            if (dialog != null) {
               dialog.show();
            }
            break;
         case 1:
            dialogObject = SelfUpdateAgent.createUpdateDialog(this.agent).dialog;
            dialog = (AlertDialog)dialogObject;
            if (dialog != null) {
               dialog.show();
            }
            break;
         case 2:
            dialogObject = SelfUpdateAgent.createSauDialog(this.agent).dialog;
            dialog = (AlertDialog)dialogObject;
            if (dialog != null) {
               dialog.show();
            }
            break;
         default:
            dialogObject = SelfUpdateAgent.createSauDialog(this.agent).dialog;
            dialog = (AlertDialog)dialogObject;
            if (dialog != null) {
               dialog.show();
            }
      }

   }
}
