// Stand-in for androidx.appcompat.app.AlertController and its AlertParams: setButton, mListView=the dialog's list;
// AlertParams is what an AlertDialog builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertController {
    private final AlertDialog dialog;
    public AlertController$RecycleListView mListView;

    AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(whichButton, text, listener);
    }

    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;
        public int mViewLayoutResId;
        public View mView;
        boolean mCancelable = true;
        DialogInterface.OnCancelListener mOnCancelListener;

        AlertParams(Context context) {
            this.mContext = context;
        }

        void apply(AlertDialog dialog) {
            if (mTitle != null) dialog.setTitle(mTitle);
            if (mMessage != null) dialog.setMessage(mMessage);
            if (mPositiveButtonText != null) dialog.mAlert.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            if (mNegativeButtonText != null) dialog.mAlert.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            View view = mView != null ? mView : mViewLayoutResId != 0 ? LayoutInflater.from(mContext).inflate(mViewLayoutResId, null) : null;
            if (mAdapter != null) {
                AlertController$RecycleListView list = new AlertController$RecycleListView(mContext);
                list.setAdapter(mAdapter);
                if (mOnClickListener != null) {
                    list.setOnItemClickListener((parent, v, position, id) -> {
                        mOnClickListener.onClick(dialog, position);
                        // Dismisses after every item click; the library keeps single-choice lists
                        // open.
                        dialog.dismiss();
                    });
                }
                dialog.mAlert.mListView = list;
                // The list shows only without a custom view; the library's dialog shows both, the
                // list in its content area.
                if (view == null) view = list;
            }
            if (view != null) dialog.setView(view);
        }
    }
}
