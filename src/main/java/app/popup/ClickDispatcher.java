/*
 * Serves as one click listener for several widgets, with the type given at construction choosing
 * the action. Type 0 dismisses a PopupDialog, 1 switches a date picker's input mode, 2 clears a
 * text field, 3 calls u on its target, and 4 toggles password masking. Any other value calls
 * finish on the result of the fragment's J().
 */
package app.popup;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.x_2;
import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.i_2;
import com.google.android.material.textfield.r_2;

import preference.BaseToolbarFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must be an instance of the class that type expects. The cast happens only at click time, so
     * a mismatch throws ClassCastException then.
     */
    public final Object target;
    public final int type;

    public ClickDispatcher(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int inputMode;
        switch (this.type) {
            case 0:
                ((PopupDialog) this.target).dismiss();
                return;
            case 1:
                x_2 datePicker = (x_2) this.target;
                datePicker.J0.setEnabled(datePicker.U().isSelectionComplete());
                datePicker.H0.toggle();
                // A w0 of 1 becomes 0; any other value, including 0, becomes 1.
                if (datePicker.w0 != 1) {
                    inputMode = 1;
                } else {
                    inputMode = 0;
                }
                datePicker.w0 = inputMode;
                datePicker.Z(datePicker.H0);
                datePicker.Y();
                return;
            case 2:
                c_2 clearTextDelegate = (c_2) this.target;
                EditText editText = clearTextDelegate.i;
                // Without an EditText the click does nothing, and q() is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // getText can return null, so the clear is guarded separately, and q() still
                    // runs.
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 3:
                ((i_2) this.target).u();
                return;
            case 4:
                r_2 passwordDelegate = (r_2) this.target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    boolean masked = false;
                    // The cursor end is read before swapping the transformation and restored
                    // afterwards, so toggling keeps the caret in place. A value of −1, meaning no
                    // selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordDelegate.f;
                    // The text counts as masked when the current transformation is a
                    // PasswordTransformationMethod. Removing it shows plain text; otherwise the
                    // shared instance masks the text again.
                    if (currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        masked = true;
                    }
                    if (masked) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            default:
                BaseToolbarFragment baseToolbarFragment = (BaseToolbarFragment) this.target;
                int noOffset = BaseToolbarFragment.NO_OFFSET;
                baseToolbarFragment.J().finish();
                return;
        }
    }
}
