package app.tls;

import java.security.cert.Certificate;
import java.util.List;

/** Stands in for OkHttp's CertificatePinner, as far as its chain cleaner. */
public final class TrustConfig {
    public final ChainCleaner chainCleaner;

    public TrustConfig(ChainCleaner chainCleaner) {
        this.chainCleaner = chainCleaner;
    }

    /** Stands in for OkHttp's CertificateChainCleaner: the chain from the server's certificate to a trusted root. */
    public interface ChainCleaner {
        List<Certificate> clean(String hostname, List<Certificate> chain);
    }
}
