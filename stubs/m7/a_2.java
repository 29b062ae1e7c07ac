package m7;

import kotlin.ranges.IntProgression;

/** Stands in for kotlin.ranges.IntProgression, with first and last also as the fields a and b. */
public class a_2 extends IntProgression {
    public final int a;
    public final int b;

    public a_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.a = getFirst();
        this.b = getLast();
    }
}
