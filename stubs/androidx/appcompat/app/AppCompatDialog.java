// Stand-in for androidx.appcompat.app.AppCompatDialog, here the framework's AlertDialog that the alert dialog
// below builds on.
package androidx.appcompat.app;

import android.content.Context;

/**
 * The library's isn't an AlertDialog.
 */
public class AppCompatDialog extends android.app.AlertDialog {
    AppCompatDialog(Context context) {
        super(context);
    }
}
