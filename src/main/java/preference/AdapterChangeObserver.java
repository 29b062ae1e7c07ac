package preference;

import androidx.recyclerview.widget.q0_2;

/**
 * An observer which will trigger highlight call when anything changed.
 */
public final class AdapterChangeObserver extends q0_2 {
    
    public final HighlightPreferenceFragment fragment;
    
    public AdapterChangeObserver(HighlightPreferenceFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void a() {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void b(int p, int c, Object payload) {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void c(int p, int c) {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void d(int m, int c) {
        fragment.scheduleHighlight();
    }
    
    @Override
    public void e(int c, int p) {
        fragment.scheduleHighlight();
    }
}
