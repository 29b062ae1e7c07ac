package support;

import kotlin.Result;

/** Stands in for kotlin.Result's exceptionOrNull of a boxed result value, which Java cannot call by its name. */
public final class Results {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
