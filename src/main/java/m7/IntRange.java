/*
 * A step-one integer range whose equality ignores the bounds of empty ranges: equals, hashCode and
 * isEmpty treat every range with first > last alike.
 */
package m7;

import kotlin.ranges.IntProgression;

/**
 * Range from first to last with step 1, empty when first > last (kotlin.ranges.IntRange).
 */
public final class IntRange extends IntProgression {
    /**
     * 1..0 is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        // The step is always 1; reversed bounds are accepted and give an empty range.
        super(first, last, 1);
    }

    /**
     * All empty ranges are equal, whatever their bounds.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Any object that is not an IntRange, including null and other progressions, is unequal.
        if (!(obj instanceof IntRange)) {
            return false;
        }
        if (isEmpty()) {
            return ((IntRange) obj).isEmpty();
        }
        if (getFirst() != ((IntRange) obj).getFirst() || getLast() != ((IntRange) obj).getLast()) {
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, matching equals; otherwise 2..5 gives 2*31+5 = 67.
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public final String toString() {
        // An empty range still prints its real bounds, for example 5..3, so two equal ranges can
        // print differently.
        return getFirst() + ".." + getLast();
    }
}
