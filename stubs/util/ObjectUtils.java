package util;

import java.util.Objects;

/** Stands in for androidx.core.util.ObjectsCompat (equal = equals). */
public final class ObjectUtils {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
