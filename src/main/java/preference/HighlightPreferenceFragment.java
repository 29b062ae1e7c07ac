/*
 * Preference fragment that highlights one preference chosen by key. T builds a
 * HighlightPreferenceAdapter with a key taken from the Bundle in f or, failing that, from the
 * intent extras of the activity returned by i. S registers an AdapterChangeObserver on V's adapter
 * and W removes it. Data changes and B call scheduleHighlight, which debounces through message
 * 1003 on highlightHandler. The adapter's highlighted flag is saved in C and read back in v under
 * one Bundle key, so it survives recreation.
 */
package preference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.HighlightHandler;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.preference.COUIPreferenceFragment;

/**
 * Fragment implementation that supports highlighting specific preferences.
 */
public abstract class HighlightPreferenceFragment extends COUIPreferenceFragment {
    
    /**
     * Whether the preference should be highlighted
     */
    public boolean highlightOnStart = false;
    
    /**
     * Handler to dispatch highlight message
     */
    public final HighlightHandler highlightHandler =
            new HighlightHandler(this, Looper.getMainLooper(), 5);
    
    /**
     * Adapter with highlight feature
     */
    public HighlightPreferenceAdapter preferenceAdapter;
    
    /**
     * The adapter currently being observed
     */
    public RecyclerView.Adapter registeredAdapter;
    
    /**
     * Guards S and W, so repeated calls neither register the observer twice nor unregister it when
     * it is not registered.
     */
    public boolean observing = false;
    /**
     * A single observer instance is kept, so unregistering removes exactly the object that was
     * registered.
     */
    public final AdapterChangeObserver adapterObserver = new AdapterChangeObserver(this);
    
    // ========== Fragment 生命周期方法 ==========
    
    @Override
    public final void C(Bundle outState) {
        super.C(outState);
        if (preferenceAdapter != null) {
            // The flag is written only once T has built an adapter; otherwise nothing is saved,
            // and v later reads the default false.
            outState.putBoolean("android:preference_highlighted", preferenceAdapter.highlighted);
        }
    }
    
    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored value becomes the highlighted flag of the next adapter T builds.
            highlightOnStart = savedInstanceState.getBoolean("android:preference_highlighted");
        }
    }
    
    @Override
    public void B() {
        C = true;
        scheduleHighlight();
    }
    
    @Override
    public final void x() {
        if (highlightHandler != null) {
            // Drops any highlight message queued by scheduleHighlight, so it cannot be delivered
            // after x.
            highlightHandler.removeCallbacksAndMessages(null);
        }
        C = true;
    }
    
    @Override
    public final void S() {
        if (!observing) {
            // A previously registered adapter is released first, so the observer watches only one
            // adapter at a time.
            if (registeredAdapter != null) {
                registeredAdapter.unregisterAdapterDataObserver(adapterObserver);
            }
            registeredAdapter = V.getAdapter();
            // V's adapter must be non-null here, or registration throws a NullPointerException.
            registeredAdapter.registerAdapterDataObserver(adapterObserver);
            observing = true;
            // Scheduled at once, because no change callback will arrive for data the adapter
            // already holds.
            scheduleHighlight();
        }
    }
    
    @Override
    public final RecyclerView.Adapter T(PreferenceScreen preferenceScreen) {
        String key = null;
        Bundle bundle = this.f;
        if (bundle != null) {
            key = bundle.getString(":settings:fragment_args_key");
        }
        
        Activity activity = this.i();
        Intent intent = activity != null ? activity.getIntent() : null;
        // The key in f wins; the intent extras are read only when that key is null or empty.
        if (TextUtils.isEmpty(key) && intent != null) {
            Bundle args = intent.getExtras();
            key = args != null ? args.getString(":settings:fragment_args_key") : null;
        }
        // Each call to T replaces the previous adapter, which starts again with the key and the
        // restored flag.
        preferenceAdapter = new HighlightPreferenceAdapter(preferenceScreen, key, highlightOnStart);
        return preferenceAdapter;
    }

    @Override
    public final void W() {
        if (observing) {
            if (registeredAdapter != null) {
                registeredAdapter.unregisterAdapterDataObserver(adapterObserver);
                registeredAdapter = null;
            }
            observing = false;
        }
    }
    
    /**
     * Schedule an highlight of preferences.
     */
    public final void scheduleHighlight() {
        // Scheduling happens only while s is non-null and k is true; otherwise the call is
        // dropped, not deferred.
        boolean resumed = s != null && k;
        if (!resumed) {
            return;
        }
        
        // Without an adapter there is nothing to highlight, so no message is sent.
        if (preferenceAdapter != null) {
            Handler handler = highlightHandler;
            // Removing the pending message before sending it again debounces the calls: three
            // calls 50ms apart leave one message, delivered 200ms after the last call.
            handler.removeMessages(1003);
            handler.sendEmptyMessageDelayed(1003,
                    200L);
        }
    }
}
