package collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections.CollectionsKt (collectionSizeOrDefault, toMutableList, toList). */
public final class CollectionUtils {
    public static int sizeOrDefault(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static ArrayList toMutableList(Collection elements) {
        return new ArrayList(elements);
    }

    public static List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }
}
