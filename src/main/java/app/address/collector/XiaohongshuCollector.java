package app.address.collector;

/** Xiaohongshu: the place tag of a note. */
public final class XiaohongshuCollector extends AddressCollector {
    public XiaohongshuCollector() {
        super("poi", "location");
    }
}
