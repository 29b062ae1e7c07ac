package app.sequence;

import app.function.UnaryFunction;
import app.runtime.TransformFunction;
import app.source.SourceSequence;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
   public final UnaryFunction transformer;
   public final Sequence sequence;
   
   public TransformingSequence(SourceSequence sequence, TransformFunction transformer) {
      this.sequence = sequence;
      this.transformer = transformer;
   }

   @Override
   public Iterator iterator() {
      // Each iterator takes a fresh source iterator, so the transform runs again on every pass.
      return new MappingIterator(this);
   }
}
