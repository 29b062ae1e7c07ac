package app.tuple;

import y6.d_2;

/** Stands in for kotlin.Pair. */
public final class KeyValuePair extends d_2 {
    public KeyValuePair(Object first, Object second) {
        super(first, second);
    }
}
