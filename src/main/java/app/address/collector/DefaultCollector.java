package app.address.collector;

/** Any app without its own collector: texts that read like a street address. */
public final class DefaultCollector extends AddressCollector {
    public DefaultCollector() {
        super();
    }
}
