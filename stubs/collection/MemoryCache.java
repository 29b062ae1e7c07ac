// Stand-in for androidx.collection.LruCache, handing on to the framework's LruCache.
package collection;

import android.util.LruCache;

public final class MemoryCache<K, V> extends LruCache<K, V> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
