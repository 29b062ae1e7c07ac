// Stand-in for androidx.appcompat.app.AppCompatDialog, here the framework's AlertDialog that the alert dialog
// below builds on.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class m0_2 extends AlertDialog {
    m0_2(Context context) {
        super(context);
    }
}
