// Stand-in for androidx.appcompat.app.AlertDialog: shows title, message, custom view or list and buttons
// (f=its controller).
package androidx.appcompat.app;

import android.content.Context;

public class m_2 extends m0_2 {
    public final AlertController f = new AlertController(this);

    m_2(Context context) {
        super(context);
    }
}
