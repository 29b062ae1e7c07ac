// Stand-in for androidx.preference.PreferenceGroup: a preference holding others in order.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PreferenceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public boolean addPreference(Preference preference) {
        preference.parent = this;
        // Adds a second copy of a preference already in the group, unlike androidx, which returns
        // early.
        children.add(preference);
        if (manager != null) preference.onAttachedToHierarchy(manager);
        return true;
    }

    public Preference findPreference(CharSequence key) {
        // A null key is searched for like any other, unlike androidx, which throws
        // IllegalArgumentException.
        if (TextUtils.equals(getKey(), key)) return this;
        for (Preference p : children) {
            if (TextUtils.equals(p.getKey(), key)) return p;
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).findPreference(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference p : children) p.onAttachedToHierarchy(manager);
    }

    @Override
    public void onDetached() {
        for (Preference p : children) p.onDetached();
        super.onDetached();
    }
}
