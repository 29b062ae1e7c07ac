// Stand-in for androidx.preference.PreferenceManager: the default shared preferences of the app
// (mEditor=pending editor while mNoCommit is set, mPreferenceScreen=the preference screen).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {
    public SharedPreferences.Editor mEditor;
    public boolean mNoCommit;
    public PreferenceScreen mPreferenceScreen;
    private final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        // Always the default file; the library first uses any name or mode set on it.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor editor() {
        if (!mNoCommit) return getSharedPreferences().edit();
        if (mEditor == null) mEditor = getSharedPreferences().edit();
        return mEditor;
    }
}
