package app.address.collector;

/** Tongcheng's hotel and sight pages: their address row. */
public final class TongChengCollector extends AddressCollector {
    public TongChengCollector() {
        super("address");
    }
}
