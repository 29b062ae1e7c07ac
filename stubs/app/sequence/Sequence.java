package app.sequence;

/** Stands in for kotlin.sequences.Sequence. */
public interface Sequence extends kotlin.sequences.Sequence {
}
