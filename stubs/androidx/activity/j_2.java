// Stand-in for the preference list adapter's sync runnable (androidx.preference.PreferenceGroupAdapter.mSyncRunnable).
package androidx.activity;

import androidx.preference.v_2;

public final class j_2 implements Runnable {
    private final v_2 adapter;

    public j_2(v_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sync();
    }
}
