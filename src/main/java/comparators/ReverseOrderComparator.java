/*
 * Orders Comparable values descending by calling compareTo with the arguments swapped; its
 * reversed() returns the ascending singleton, so the two flip between each other.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrderComparator implements Comparator {
   public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

   @Override
   public final int compare(Object first, Object second) {
      Comparable a = (Comparable) first;
      Comparable b = (Comparable) second;
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      // Swapped order: compare(1, 2) becomes 2.compareTo(1), which is positive, so 2 sorts before
      // 1.
      return b.compareTo(a);
   }

   @Override
   public final Comparator reversed() {
      return NaturalOrderComparator.INSTANCE;
   }
}
