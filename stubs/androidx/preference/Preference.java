// Stand-in for androidx.preference.Preference: one row of a preference list, read from its XML attributes
// (a=context, mVisible, mListener=the adapter showing it, e=change listener, mOnClickListener, i=summary (its links clickable),
// R=summary provider, E=setEnabled, o=notifyChanged).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class Preference {
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    private static final int[] ATTRS = {android.R.attr.key, android.R.attr.title, android.R.attr.summary,
            android.R.attr.layout, android.R.attr.widgetLayout, android.R.attr.enabled, android.R.attr.defaultValue,
            android.R.attr.persistent};

    static {
        Arrays.sort(ATTRS);
    }

    public final Context a;
    public boolean mVisible = true;
    public PreferenceGroupAdapter mListener;
    public OnPreferenceChangeListener e;
    public OnPreferenceClickListener mOnClickListener;
    public CharSequence i;
    public Object R;
    String key;
    CharSequence title;
    boolean enabled = true;
    boolean persistent = true;
    Object defaultValue;
    int layoutRes;
    int widgetRes;
    PreferenceGroup parent;
    PreferenceManager manager;

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.a = context;
        // Reads only the android: namespace attributes, unlike androidx, which also reads the app:
        // ones such as app:key and app:title.
        TypedArray t = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        key = t.getString(idx(android.R.attr.key));
        title = t.getText(idx(android.R.attr.title));
        i = t.getText(idx(android.R.attr.summary));
        layoutRes = t.getResourceId(idx(android.R.attr.layout), 0);
        widgetRes = t.getResourceId(idx(android.R.attr.widgetLayout), 0);
        enabled = t.getBoolean(idx(android.R.attr.enabled), true);
        persistent = t.getBoolean(idx(android.R.attr.persistent), true);
        if (t.hasValue(idx(android.R.attr.defaultValue))) defaultValue = onGetDefaultValue(t, idx(android.R.attr.defaultValue));
        t.recycle();
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs) {
        // Passes no default style attribute, so the theme's preferenceStyle never applies, unlike
        // androidx.
        this(context, attrs, 0);
    }

    public Preference(Context context) {
        this(context, null);
    }

    private static int idx(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    public final Context getContext() {
        return a;
    }

    public final String getKey() {
        return key;
    }

    public final void E(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // No dependent preferences are told of the change, as they are in androidx.
            o();
        }
    }

    public final void o() {
        if (mListener != null) mListener.changed(this);
    }

    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        // Restores only when persistent, keyed and given a default, unlike androidx, which passes
        // null whenever a stored value exists and passes the default to non-persistent
        // preferences.
        if (manager != null && persistent && key != null && defaultValue != null) {
            SharedPreferences prefs = manager.getSharedPreferences();
            if (!prefs.contains(key)) onSetInitialValue(defaultValue);
            else onSetInitialValue(null);
        }
    }

    void onSetInitialValue(Object defaultValue) {
    }

    public void onDetached() {
    }

    final boolean callChangeListener(Object newValue) {
        return e == null || e.onPreferenceChange(this, newValue);
    }

    protected void onClick() {
    }

    final void performClick() {
        if (!enabled || !mVisible) return;
        onClick();
        // Ignores the listener's return value and launches no intent, unlike androidx, which
        // starts the preference's intent when the listener returns false.
        if (mOnClickListener != null) mOnClickListener.onPreferenceClick(this);
    }

    /** Makes the row: the layout given in XML, else a title and summary column with a widget frame at its end. */
    View makeView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (layoutRes != 0) return inflater.inflate(layoutRes, parent, false);
        Context c = parent.getContext();
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(c);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) (48 * dp));
        row.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        TypedValue tv = new TypedValue();
        if (c.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true)) row.setBackgroundResource(tv.resourceId);
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(c);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView summaryView = new TextView(c);
        summaryView.setId(android.R.id.summary);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(titleView);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout widgetFrame = new LinearLayout(c);
        widgetFrame.setId(android.R.id.widget_frame);
        row.addView(widgetFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View widget = widgetRes != 0 ? inflater.inflate(widgetRes, widgetFrame, false) : makeWidget(c);
        if (widget != null) widgetFrame.addView(widget);
        else widgetFrame.setVisibility(View.GONE);
        return row;
    }

    View makeWidget(Context context) {
        return null;
    }

    public void onBindViewHolder(PreferenceViewHolder holder) {
        View row = holder.itemView;
        row.setOnClickListener(v -> performClick());
        row.setClickable(enabled);
        View t = holder.findViewById(android.R.id.title);
        if (t instanceof TextView) {
            ((TextView) t).setText(title);
            t.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        View s = holder.findViewById(android.R.id.summary);
        if (s instanceof TextView) {
            ((TextView) s).setText(i);
            if (i instanceof Spanned && ((Spanned) i).getSpans(0, i.length(), ClickableSpan.class).length > 0) {
                ((TextView) s).setMovementMethod(LinkMovementMethod.getInstance());
            }
            s.setVisibility(TextUtils.isEmpty(i) ? View.GONE : View.VISIBLE);
        }
        setEnabledAll(row, enabled);
    }

    private static void setEnabledAll(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) setEnabledAll(g.getChildAt(k), enabled);
        }
    }
}
