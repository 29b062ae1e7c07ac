package app.address.collector;

/** Meituan's shop page: its address row. */
public final class MeiTuanCollector extends AddressCollector {
    public MeiTuanCollector() {
        super("address");
    }
}
