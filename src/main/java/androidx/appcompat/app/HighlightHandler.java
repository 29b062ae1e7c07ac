// R8-merged Handler (owner, looper, kind); kind 5 is HighlightPreferenceFragment's: message 1003 scrolls to the row
// of the preference key asked for and marks it for the highlight, once. Kept with the app's code, which it works on.
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import preference.HighlightPreferenceAdapter;
import preference.HighlightPreferenceFragment;

public final class HighlightHandler extends Handler {
    private final Object owner;
    private final int kind;

    public HighlightHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind != 5 || msg.what != 1003) return;
        HighlightPreferenceFragment fragment = (HighlightPreferenceFragment) owner;
        HighlightPreferenceAdapter adapter = fragment.preferenceAdapter;
        RecyclerView list = fragment.V;
        if (adapter == null || list == null || adapter.highlighted || TextUtils.isEmpty(adapter.prefKey)) return;
        int position = RecyclerView.NO_POSITION;
        for (int i = 0; i < adapter.getItemCount() && position < 0; i++) {
            if (TextUtils.equals(adapter.prefKey, adapter.getItem(i).getKey())) position = i;
        }
        if (position < 0) return;
        adapter.highlighted = true;
        View row = list.getChildAt(position);
        if (row != null) list.smoothScrollBy(0, row.getTop() - list.getScrollY());
        adapter.highlightPosition = position;
        adapter.notifyItemChanged(position);
    }
}
