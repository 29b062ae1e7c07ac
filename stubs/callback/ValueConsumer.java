package callback;

/** Stands in for androidx.core.util.Consumer. */
public interface ValueConsumer {
    void accept(Object value);
}
