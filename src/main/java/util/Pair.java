package util;

import androidx.core.util.ObjectsCompat;

public final class Pair {

    public final
    Object first;
    public final
    Object second;

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair))
            return false;
        Pair pair = (Pair) obj;
        return ObjectsCompat.equals(pair.first, this.first) && ObjectsCompat.equals(pair.second, this.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        int i10 = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        // Null elements hash as 0. XOR ignores order, so Pair(a, b) and Pair(b, a) share a hash,
        // and Pair(x, x) hashes to 0.
        return i10 ^ (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }

}
