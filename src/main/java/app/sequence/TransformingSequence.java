/*
 * Lazy mapped view of another sequence: nothing is transformed until it is iterated, and each
 * iterator() call makes a fresh MappingIterator with its own source iterator.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
   public final Function1 transformer;
   public final Sequence sequence;
   
   public TransformingSequence(Sequence sequence, Function1 transformer) {
      this.sequence = sequence;
      this.transformer = transformer;
   }

   @Override
   public Iterator iterator() {
      return new MappingIterator(this);
   }
}
