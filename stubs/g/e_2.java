// Stand-in for androidx.appcompat.view.ContextThemeWrapper.
package g;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class e_2 extends ContextThemeWrapper {
    public e_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
