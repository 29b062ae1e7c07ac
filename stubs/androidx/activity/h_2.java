// Stand-in for R8's outlined helpers that the code calls under androidx.activity.h_2: string building, a linear
// interpolation, a JSON token name and two pass-through checks.
package androidx.activity;

public final class h_2 {
    private static final String[] TOKENS = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME", "STRING",
            "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    public static StringBuilder n(String s) {
        return new StringBuilder(s);
    }

    public static String m(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String j(String a, String b) {
        return a + b;
    }

    public static String h(String s, int i) {
        return s + i;
    }

    /** Name of a 1-based JSON reader token kind. */
    public static String B(int token) {
        return token >= 1 && token <= TOKENS.length ? TOKENS[token - 1] : "null";
    }

    /** Interpolates from start to end by fraction: (end - from) * fraction + start. */
    public static float f(float end, float from, float fraction, float start) {
        return (end - from) * fraction + start;
    }

    /** The value is only evaluated; nothing is done with it. */
    public static void s(Object value) {
    }

    public static String C(String value) {
        if (value == null) throw new NullPointerException("value");
        return value;
    }
}
