// Stand-in for androidx.preference.TwoStatePreference: a row with a checked state that a click toggles
// (T=checked), kept in the shared preferences under its key.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;

public class TwoStatePreference extends Preference {
    public boolean T;

    public TwoStatePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TwoStatePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public void setChecked(boolean checked) {
        // Nothing is saved when the state is unchanged, even on the first call; the library's
        // preference also saves the first value set and updates dependent preferences.
        if (T != checked) {
            T = checked;
            if (manager != null && persistent && key != null) {
                SharedPreferences.Editor editor = manager.editor().putBoolean(key, checked);
                if (!manager.mNoCommit) editor.apply();
            }
            o();
        }
    }

    @Override
    Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    void onSetInitialValue(Object defaultValue) {
        setChecked(manager.getSharedPreferences().getBoolean(key, defaultValue != null ? (Boolean) defaultValue : T));
    }

    @Override
    protected void onClick() {
        boolean newValue = !T;
        if (callChangeListener(newValue)) setChecked(newValue);
    }

    @Override
    View makeWidget(Context context) {
        CheckBox box = new CheckBox(context);
        box.setId(android.R.id.checkbox);
        box.setClickable(false);
        box.setFocusable(false);
        return box;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View box = holder.findViewById(android.R.id.checkbox);
        if (box instanceof Checkable) ((Checkable) box).setChecked(T);
    }
}
