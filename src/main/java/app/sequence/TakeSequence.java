/*
 * Limits a Kotlin Sequence to at most count elements. The count is checked eagerly in the
 * constructor, and iteration is delegated to a new TakeIterator built over this object.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.runtime.TakeIterator;
import kotlin.sequences.Sequence;

public final class TakeSequence implements Sequence {

    public final Sequence source;
    public final int count;

    public TakeSequence(Sequence sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.source = sequence;
        this.count = count;
        boolean valid;
        if (count >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        // A negative count fails at construction rather than during iteration, so -1 gives "count
        // must be non-negative, but was -1."; 0 is allowed.
        if (!valid) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + this.count + '.').toString());
        }
    }

    @Override
    public Iterator iterator() {
        return new TakeIterator(this);
    }
}
