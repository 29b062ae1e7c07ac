package app.tls;

/** Stands in for OkHttp's Response, as the cached half of a cache decision. */
public interface PairedValue {
}
