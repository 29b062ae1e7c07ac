package y6;

import kotlin.Result;

/** Stands in for kotlin.Result (a = exceptionOrNull of a boxed result value). */
public final class f_2 {
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
