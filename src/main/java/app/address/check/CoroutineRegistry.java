/*
 * Maps keys to objects and, in closeAll, closes each Closeable value and then empties the map. All
 * of this runs under the map's own lock, which launchPageTask also takes for its lookups and
 * inserts.
 */
package app.address.check;

import java.io.Closeable;
import java.util.LinkedHashMap;
import java.util.Map;

import app.travel.util.TravelLog;

/**
 * Holds coroutine scopes by key and closes them together.
 */
public final class CoroutineRegistry {
    public final LinkedHashMap<Object, Object> closeables = new LinkedHashMap<>();

    public final void closeAll() {
        synchronized (this.closeables) {
            for (Map.Entry<Object, Object> entry : this.closeables.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Closeable) {
                    // A failing close is logged and the loop goes on; values that are not
                    // Closeable are simply removed.
                    try {
                        ((Closeable) value).close();
                    } catch (Exception e) {
                        TravelLog.error("CoroutinesWrapper", "CoroutineScope close error : " + e.getMessage());
                    }
                }
            }
            this.closeables.clear();
        }
    }
}
