package androidx.core.util;

import java.util.Objects;

/** Stands in for androidx.core.util.ObjectsCompat. */
public final class ObjectsCompat {
    public static boolean equals(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
