package app.address.collector;

/** Kuaishou (and its lite app): the place tag of a video. */
public final class KuaishouCollector extends AddressCollector {
    public KuaishouCollector() {
        super("poi", "location");
    }
}
