package support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Stands in for R8-merged statics: Intrinsics checks, BuildersKt.launch, and the SDK's log tag and debug flag. */
public final class KotlinSupport {
    public static boolean debugLogging;

    public static void checkParameterNotNull(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String withPrefix(String value, String prefix) {
        return prefix + value;
    }

    public static String joinTag(String tag, String prefix) {
        return prefix + tag;
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return z6.l_2.O(scope, context, block, mask);
    }
}
