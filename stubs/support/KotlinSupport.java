package support;

/** Stands in for R8-merged statics: the SDK's log tag and debug flag. */
public final class KotlinSupport {
    public static boolean debugLogging;

    public static String withPrefix(String value, String prefix) {
        return prefix + value;
    }

    public static String joinTag(String tag, String prefix) {
        return prefix + tag;
    }
}
