package coroutines;

/** Stands in for androidx.core.util.Preconditions (check = checkArgumentNonnegative). */
public final class Coroutine {
    public static int check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
