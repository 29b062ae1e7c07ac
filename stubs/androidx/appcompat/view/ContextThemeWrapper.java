// Stand-in for androidx.appcompat.view.ContextThemeWrapper.
package androidx.appcompat.view;

import android.content.Context;

public final class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
