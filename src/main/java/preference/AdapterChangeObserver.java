/*
 * Adapter observer that answers every kind of data change (a full refresh, a range change, an
 * insert, a remove or a move) by asking the owning fragment to schedule a highlight.
 * scheduleHighlight replaces any pending highlight message, so a burst of changes ends in one
 * highlight pass.
 */
package preference;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An observer which will trigger highlight call when anything changed.
 */
public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    
    public final HighlightPreferenceFragment fragment;
    
    public AdapterChangeObserver(HighlightPreferenceFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged() {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void onItemRangeChanged(int p, int c, Object payload) {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void onItemRangeInserted(int p, int c) {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void onItemRangeRemoved(int m, int c) {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void onItemRangeMoved(int c, int p) {
        fragment.scheduleHighlight();
    }
}
