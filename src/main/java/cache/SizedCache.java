/*
 * A thin LruCache with untyped keys and values; since sizeOf is not overridden, maxSize counts
 * entries.
 */
package cache;

import android.util.LruCache;

/** A cache holding at most the given number of entries, dropping the least recently used. */
public class SizedCache extends LruCache<Object, Object> {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
