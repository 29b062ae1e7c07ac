package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt (startsWith, split, contains, equals ignoring case). */
public class StringHelpers {
    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static List split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean isEqual(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
