package support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Stands in for R8-merged statics: BuildersKt.launch and the SDK's log tag and debug flag. */
public final class KotlinSupport {
    public static boolean debugLogging;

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
