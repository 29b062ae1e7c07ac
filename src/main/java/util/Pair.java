/*
 * Immutable holder of two nullable objects with value equality. equals compares both slots
 * null-safely through ObjectsCompat, and hashCode XORs their hashes, counting null as 0. So
 * Pair(a, b) and Pair(b, a) hash alike, and two nulls hash to 0.
 */
package util;

import androidx.core.util.ObjectsCompat;

public final class Pair {

    public final
    Object first;
    public final
    Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair))
            return false;
        Pair pair = (Pair) obj;
        return ObjectsCompat.equals(pair.first, this.first) && ObjectsCompat.equals(pair.second, this.second);
    }

    public final int hashCode() {
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        return firstHash ^ (this.second != null ? this.second.hashCode() : 0);
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }

}
