/*
 * Supplies a cleaned certificate chain when invoked. Kind 0 cleans a given certificate list for a
 * host name, and any other kind cleans a handshake's peer certificates for an address's host.
 */
package app.tls

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.Address
import okhttp3.Handshake

class CertificateChainSupplier(
    private val config: TrustConfig,
    private val chain: Any,
    private val host: Any,
    private val kind: Int,
) : () -> List<Certificate> {

    // kind 0: chain is a certificate list and host a host name;
    // otherwise chain is a session and host an address.
    @Suppress("UNCHECKED_CAST")
    fun cleanChain(): List<Certificate> = when (kind) {
        0 -> {
            val certificates = config.chainCleaner?.clean(host as String, chain as List<Certificate>)
                ?: chain as List<Certificate>
            // With no chain cleaner the raw list passes through. Each entry must be an
            // X509Certificate, or the cast throws ClassCastException.
            certificates.map { it as X509Certificate }
        }
        else -> {
            // This branch needs a chain cleaner; a null one throws NullPointerException.
            val cleaner = config.chainCleaner!!
            val certificates = (chain as Handshake).peerCertificates
            cleaner.clean((host as Address).url.host, certificates)
        }
    }

    override operator fun invoke(): List<Certificate> = when (kind) {
        0 -> cleanChain()
        else -> cleanChain()
    }
}
