/*
 * Adapts a Kotlin Sequence to java.lang.Iterable so that it can be used in for-each loops; each
 * iterator() call asks the sequence for a new iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Iterable {
   public final Sequence sequence;
   
   public IterableSequence(Sequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public Iterator iterator() {
      return this.sequence.iterator();
   }
}
