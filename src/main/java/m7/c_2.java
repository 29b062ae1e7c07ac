package m7;

/**
 * Range from a to b with step 1, empty when a > b.
 */
public final class c_2 extends a_2 {
    /**
     * 1..0 is empty.
     */
    public static final c_2 d = new c_2(1, 0);

    public c_2(int first, int last) {
        super(first, last, 1);
    }

    /**
     * All empty ranges are equal, whatever their bounds.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (!(obj instanceof c_2)) {
            return false;
        }
        if (isEmpty()) {
            return ((c_2) obj).isEmpty();
        }
        if (this.a != ((c_2) obj).a || this.b != ((c_2) obj).b) {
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
        return (this.a * 31) + this.b;
    }

    @Override
    public final boolean isEmpty() {
        return this.a > this.b;
    }

    @Override
    public final String toString() {
        return this.a + ".." + this.b;
    }
}
