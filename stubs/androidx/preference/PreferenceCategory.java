// Stand-in for androidx.preference.PreferenceCategory: a titled group of rows.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceCategory extends PreferenceGroup {
    /**
     * Passes no category style, so the theme's preferenceCategoryStyle never applies, unlike
     * androidx.
     */
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
