package p7;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt (s0 = equals ignoring case). */
public final class h_2 {
    public static boolean s0(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
