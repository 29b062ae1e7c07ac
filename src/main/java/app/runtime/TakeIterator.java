/*
 * Adapts a TakeSequence to a plain Iterator by building Kotlin's take over its source once, then
 * forwarding every call.
 */
package app.runtime;

import java.util.Iterator;

import app.sequence.TakeSequence;
import kotlin.sequences.SequencesKt;

/** Stands in for the iterator of kotlin.sequences.TakeSequence, handing on to SequencesKt.take. */
public final class TakeIterator implements Iterator {
    private final Iterator iterator;

    public TakeIterator(TakeSequence sequence) {
        // The take is built once, here; a negative count makes SequencesKt.take throw
        // IllegalArgumentException.
        this.iterator = SequencesKt.take(sequence.source, sequence.count).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
