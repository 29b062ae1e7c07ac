package y6;

/** Stands in for kotlin.Unit (a = INSTANCE). */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
