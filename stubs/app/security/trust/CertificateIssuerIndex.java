package app.security.trust;

import java.security.cert.X509Certificate;

/** Stands in for OkHttp's TrustRootIndex: the trusted CA that issued a certificate, or null. */
public interface CertificateIssuerIndex {
    X509Certificate findIssuer(X509Certificate certificate);
}
