/*
 * Orders Comparable values ascending through their own compareTo, as one shared instance whose
 * reversed() returns the descending singleton rather than a wrapper.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

   @Override
   public final int compare(Object first, Object second) {
      // A non-Comparable argument fails here with ClassCastException, and a null one is rejected
      // by the checks below before compareTo runs.
      Comparable a = (Comparable) first;
      Comparable b = (Comparable) second;
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return a.compareTo(b);
   }

   @Override
   public final Comparator reversed() {
      return ReverseOrderComparator.INSTANCE;
   }
}
