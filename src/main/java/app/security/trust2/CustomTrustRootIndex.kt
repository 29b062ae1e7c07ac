/*
 * Looks up the trusted root certificate for a given certificate by calling a lookup method on an
 * X509TrustManager through reflection, so OkHttp can use it as a TrustRootIndex. Equality and
 * hashing depend only on the trust manager and the method.
 */
package app.security.trust2

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.TrustRootIndex

class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerMethod: Method
) : TrustRootIndex {
    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        return try {
            // The method is invoked on the stored trust manager with the certificate as its single
            // argument, and its result is read as the TrustAnchor whose trusted certificate is
            // returned.
            val trustAnchor = findByIssuerMethod.invoke(trustManager, certificate) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // An access failure on the reflected method is raised as an AssertionError instead of
            // being treated as an absent issuer.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the lookup is reported as null, meaning no trusted issuer
            // was found.
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CustomTrustRootIndex -> false
            trustManager != other.trustManager -> false
            findByIssuerMethod != other.findByIssuerMethod -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Combines both fields with the factor 31, matching the two fields that equals compares.
        return 31 * trustManager.hashCode() + findByIssuerMethod.hashCode()
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerMethod)"
    }
}
