/*
 * Relays a dialog button press to the owning UpgradeDialog: onClick reads the owner's paint field,
 * casts it to ChoiceListener and passes on the pressed button constant. Both switch branches run
 * the same steps, so the stored which value does not change the result.
 */
package app.update2;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {

    public final UpgradeDialog owner;
    public final int which;

    public ButtonClickListener(UpgradeDialog owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            case 0:

                UpgradeDialog dialog = this.owner;
                Object listener = dialog.paint;

                ChoiceListener childListener = (ChoiceListener) listener;
                childListener.onChoice(button);
                return;
            default:
                dialog = this.owner;
                listener = dialog.paint;

                childListener = (ChoiceListener) listener;
                childListener.onChoice(button);
                return;
        }
    }
}
