package app.security.trust;

import java.security.cert.X509Certificate;

/** Stands in for OkHttp's TrustRootIndex as the platform's trust manager answers it: the trusted issuer, or null. */
public interface CertificateChainIndex {
    X509Certificate findTrustedCert(X509Certificate certificate);
}
