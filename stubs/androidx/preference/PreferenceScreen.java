// Stand-in for androidx.preference.PreferenceScreen: the root group of a preference XML (r=onAttachedToHierarchy).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void r(a0_2 manager) {
        onAttachedToHierarchy(manager);
    }
}
