// Stand-in for androidx.preference.PreferenceManager: the default shared preferences of the app
// (d=pending editor while e (no-commit) is set, g=the preference screen).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class a0_2 {
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;
    private final Context context;

    public a0_2(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor editor() {
        if (!e) return getSharedPreferences().edit();
        if (d == null) d = getSharedPreferences().edit();
        return d;
    }
}
