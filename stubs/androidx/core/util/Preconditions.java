package androidx.core.util;

/** Stands in for androidx.core.util.Preconditions. */
public final class Preconditions {
    public static int checkArgumentNonnegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
