package app.tls;

import java.security.cert.Certificate;
import java.util.List;

/** Stands in for OkHttp's Handshake: the certificates the server presented. */
public final class TlsSession {
    private final List<Certificate> peerCertificates;

    public TlsSession(List<Certificate> peerCertificates) {
        this.peerCertificates = peerCertificates;
    }

    public List<Certificate> peerCertificates() {
        return peerCertificates;
    }
}
