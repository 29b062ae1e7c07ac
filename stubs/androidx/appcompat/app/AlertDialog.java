// Stand-in for androidx.appcompat.app.AlertDialog: shows title, message, custom view or list and buttons
// (mAlert=its controller), made by its Builder (P=its AlertParams, c=getContext, f=setNegativeButton(int),
// g=setNegativeButton(text)).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends AppCompatDialog {
    public final AlertController mAlert = new AlertController(this);

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        public final Context c() {
            return P.mContext;
        }

        public AlertDialog create() {
            // Ignores any theme and key listener, unlike the library's create.
            AlertDialog dialog = new AlertDialog(P.mContext);
            P.apply(dialog);
            dialog.setCancelable(P.mCancelable);
            if (P.mCancelable) dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(P.mOnCancelListener);
            dialog.setOnDismissListener(P.mOnDismissListener);
            return dialog;
        }

        public void f(int textId, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(textId);
            P.mNegativeButtonListener = listener;
        }

        public void g(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
        }
    }
}
