// Stand-in for androidx.collection.SimpleArrayMap: a plain map from key to value.
package collection;

import java.util.HashMap;

public final class CompactMap<K, V> extends HashMap<K, V> {
}
