/*
 * Lazily applies the owning TransformingSequence's transformer to the elements of a source
 * iterator, which is taken from the owner's sequence at construction. The transformer runs once
 * per next(), hasNext checks only the source, and remove is refused because the view is read-only.
 */
package app.sequence;

import java.util.Iterator;

public final class MappingIterator implements Iterator {
   public final Iterator source;
   public final TransformingSequence owner;
   
   public MappingIterator(TransformingSequence sequence) {
      this.owner = sequence;
      this.source = sequence.sequence.iterator();
   }

   @Override
   public boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public Object next() {
      return this.owner.transformer.invoke(this.source.next());
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
