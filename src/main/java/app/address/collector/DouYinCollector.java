package app.address.collector;

/** Douyin (and its lite app): the place tag of a video or a place page. */
public final class DouYinCollector extends AddressCollector {
    public DouYinCollector() {
        super("poi", "location");
    }
}
