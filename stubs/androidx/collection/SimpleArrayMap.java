// Stand-in for androidx.collection.SimpleArrayMap: a plain map from key to value.
package androidx.collection;

import java.util.HashMap;

public final class SimpleArrayMap<K, V> extends HashMap<K, V> {
}
