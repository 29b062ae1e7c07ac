package z6;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections.CollectionsKt (u0 = toList). */
public final class p_2 {
    public static List u0(Collection elements) {
        return CollectionsKt.toList(elements);
    }
}
