package app.address.collector;

/** Dianping's shop page: its address row. */
public final class DaZhongDianPingCollector extends AddressCollector {
    public DaZhongDianPingCollector() {
        super("address");
    }
}
