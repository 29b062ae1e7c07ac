/*
 * Collects a sequence into a List in one pass and picks the list type by size: the shared empty
 * list for no elements, a single-element list for one, and a growable ArrayList for two or more.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public abstract class Sequences {
   public static final List toList(Sequence sequence) {
      Iterator iterator = sequence.iterator();
      if(!iterator.hasNext()) {
         return EmptyList.INSTANCE;
      } else {
         Object first = iterator.next();
         if(!iterator.hasNext()) {
            return CollectionsKt.listOf(first);
         } else {
            ArrayList list = new ArrayList();
            list.add(first);

            // The loop initializer adds the second element, which is already known to exist, and
            // each later successful hasNext adds one more; three elements means two adds here
            // after the first.
            for (list.add(iterator.next()); iterator.hasNext(); list.add(iterator.next())) {
            }

            return list;
         }
      }
   }
}
