/*
 * Keeps per-view objects in one static map whose weak keys let entries go once a view is
 * collected.
 */
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view data kept for as long as the view lives. */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
