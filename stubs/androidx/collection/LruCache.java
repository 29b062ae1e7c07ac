// Stand-in for androidx.collection.LruCache, handing on to the framework's LruCache.
package androidx.collection;

public final class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
