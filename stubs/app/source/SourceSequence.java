package app.source;

import app.sequence.Sequence;

/** Stands in for kotlin.sequences.Sequence, as the source of a derived sequence. */
public interface SourceSequence extends Sequence {
}
