package y6;

/** Stands in for kotlin.Pair (a = first, b = second). */
public class d_2 {
    public final Object a;
    public final Object b;

    public d_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
