package app.sequence;

import java.util.LinkedHashMap;

import app.tuple.KeyValuePair;
import kotlin.collections.MapsKt;

/** Stands in for kotlin.collections.MapsKt (linkedMapOf). */
public abstract class CollectionSupport {
    public static LinkedHashMap linkedMapOf(KeyValuePair... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
