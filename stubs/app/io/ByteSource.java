package app.io;

/** Stands in for okio's Source, as a type. */
public interface ByteSource {
}
