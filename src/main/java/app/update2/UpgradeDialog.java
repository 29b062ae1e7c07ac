/*
 * Holds an upgrade prompt dialog and the text views inside it, and sets its labels, buttons and
 * network hint. The second constructor inflates sau_dialog_layout, keeps its TextViews and builds
 * the dialog through CouiAlertDialog. The first instead fills the same fields with
 * CalendarItemStyle objects and a Paint read from the MaterialCalendar style. Fields are typed
 * Object and every other method casts them to AlertDialog or TextView, so those methods expect an
 * instance from the second constructor. Button presses reach whatever the caller stores in paint,
 * which must be a ChoiceListener by then.
 */
package app.update2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.datepicker.CalendarItemStyle;
import com.google.android.material.datepicker.u_2;
import com.oplus.travelengine.R;

import app.update.SelfUpdateAgent;
import dialogs.CouiAlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import registry.VersionInfo;
import registry.VersionRegistry;
import support.MaterialThemes;

public final class UpgradeDialog {
    public final Object dialog;
    public final Object context;
    public final Object descriptionHeadText;
    public final Object descriptionText;
    public final Object networkPromptText;
    public final Object sizeText;
    public final Object versionText;

    /**
     * Not final, so a caller can set the ChoiceListener that ButtonClickListener forwards presses
     * to; the second constructor leaves it null and the first sets a Paint.
     */
    public Object paint;


    public UpgradeDialog(Context context) {

        // INFO: Reads the item styles of the material calendar style.
        TypedArray array = context.obtainStyledAttributes(MaterialThemes.resolveOrThrow(R.attr.materialCalendarStyle, context,
                u_2.class.getCanonicalName()).data, com.google.android.material.R.styleable.MaterialCalendar);
        // Each getResourceId falls back to 0 when the attribute is unset; the indexes are
        // positions in the MaterialCalendar styleable.
        dialog = CalendarItemStyle.create(context, array.getResourceId(4, 0));
        this.context = CalendarItemStyle.create(context, array.getResourceId(2, 0));
        versionText = CalendarItemStyle.create(context, array.getResourceId(3, 0));
        sizeText = CalendarItemStyle.create(context, array.getResourceId(5, 0));
        ColorStateList colors = MaterialThemes.getColorStateList(context, array, 7);
        networkPromptText = CalendarItemStyle.create(context, array.getResourceId(9, 0));
        descriptionText = CalendarItemStyle.create(context, array.getResourceId(8, 0));
        descriptionHeadText = CalendarItemStyle.create(context, array.getResourceId(10, 0));
        Paint paint = new Paint();
        this.paint = paint;
        // The paint takes the default color of the color state list read from index 7.
        paint.setColor(colors.getDefaultColor());
        // Recycled only after the last read, since a TypedArray can't be read once recycled.
        array.recycle();

    }

    public UpgradeDialog(Context context, Integer textColor) {
        this.context = context;

        // INFO: Builds the styled context.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.Theme_COUI_Main);
        String version = VersionInfo.value;

        // INFO: Registers the styled context.
        VersionRegistry registrar = VersionRegistry.instance;
        registrar.register(themedContext);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.sau_dialog_layout, null);

        TextView verName = view.findViewById(R.id.sau_dialog_vername);
        versionText = verName;

        TextView verSize = view.findViewById(R.id.sau_dialog_size);
        sizeText = verSize;

        TextView networkPrompt = view.findViewById(R.id.sau_dialog_network_prompt);
        networkPromptText = networkPrompt;

        descriptionHeadText = (TextView) view.findViewById(R.id.color_sau_dialog_description_head);
        descriptionText = (TextView) view.findViewById(R.id.sau_dialog_description);

        // The dialog style comes from the static SelfUpdateAgent.dialogStyle, so it must be set
        // before construction to take effect.
        int i = SelfUpdateAgent.dialogStyle;
        CouiAlertDialog builder = new CouiAlertDialog(themedContext, i);
        builder.setTitle(R.string.sau_dialog_new_version);
        builder.setCustomView(view);
        dialog = builder.create();


        // The Integer is unboxed to a packed color int for each view; null leaves the layout's
        // colors as they are.
        if (textColor != null) {
            ((TextView) versionText).setTextColor(textColor);
            ((TextView) sizeText).setTextColor(textColor);
            ((TextView) networkPromptText).setTextColor(textColor);
            ((TextView) descriptionText).setTextColor(textColor);
            ((TextView) descriptionHeadText).setTextColor(textColor);
            ((TextView) descriptionText).setTextColor(textColor);
        }
    }

    public final void updateButtons(int pageState) {

        if (dialog != null) {

            Context context = (Context) this.context;
            String negativeText;
            String positiveText;

            // Page states 6 and 7 offer install now, and 8 and 9 offer upgrade now; 7 and 9 pair
            // it with an exit label rather than later. Any other state returns without touching
            // the buttons, so 5, for example, keeps whatever buttons were set before.
            switch (pageState) {
                case 6:
                    negativeText = context.getString(R.string.sau_dialog_install_later);
                    positiveText = context.getString(R.string.sau_dialog_install_now);
                    break;

                case 7:
                    negativeText = context.getString(R.string.sau_dialog_upgrade_exit);
                    positiveText = context.getString(R.string.sau_dialog_install_now);
                    break;

                case 8:
                    negativeText = context.getString(R.string.sau_dialog_upgrade_later);
                    positiveText = context.getString(R.string.sau_dialog_upgrade_now);
                    break;

                case 9:
                    negativeText = context.getString(R.string.sau_dialog_upgrade_exit);
                    positiveText = context.getString(R.string.sau_dialog_upgrade_now);
                    break;

                default:
                    return;
            }

            // INFO: Adds negative/positive buttons.
            addButtons(negativeText, positiveText);
        }
    }

    public final void appendSize(String suffix) {
        TextView textView = (TextView) sizeText;
        // Assumes the view's text is a String; appending is not idempotent, so calling twice adds
        // the suffix twice.
        String str = (String) textView.getText();
        textView.setText(str + suffix);
    }

    public final void addButtons(String negativeText, String positiveText) {

        AlertDialog dialog = (AlertDialog) this.dialog;
        if (dialog == null) {
            return;
        }

        // Negative gets listener index 0 and positive index 1, but both forward the pressed
        // constant, BUTTON_NEGATIVE (-2) or BUTTON_POSITIVE (-1), to onChoice.
        ButtonClickListener negativeListener = new ButtonClickListener(this, 0);
        dialog.mAlert.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);

        ButtonClickListener positiveListener = new ButtonClickListener(this, 1);
        dialog.mAlert.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
    }

    public final void setDialogCancelable(boolean cancelable) {
        Dialog dialog = (AlertDialog) this.dialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public final void dismissDialog() {
        AppCompatDialog dialog = (AlertDialog) this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void setNetworkPromptState(int networkPromptState) {

        // State 2 shows the downloaded hint, 1 shows the mobile data hint and 0 hides the view
        // with GONE; other values change nothing. Once the view is hidden, a later 1 or 2 sets the
        // text but leaves it hidden.
        switch (networkPromptState) {
            case 2:
                TextView networkPromptText = (TextView) this.networkPromptText;
                int id = R.string.sau_dialog_downloaded_prompt;
                networkPromptText.setText(id);
                break;

            case 1:
                networkPromptText = (TextView) this.networkPromptText;
                id = R.string.sau_dialog_mobile_propmt;
                networkPromptText.setText(id);
                return;

            case 0:
                ((TextView) this.networkPromptText).setVisibility(View.GONE);
        }
    }


    /**
     * Same read-append-write as appendSize, on the version text view.
     */
    public final void appendVersion(String suffix) {
        TextView textView = (TextView) versionText;
        String str = (String) textView.getText();
        textView.setText(str + suffix);
    }
}
