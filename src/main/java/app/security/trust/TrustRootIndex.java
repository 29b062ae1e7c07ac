/*
 * Indexes trusted CA certificates by subject name so that the CA that signed a given certificate
 * can be found. Lookup first matches the certificate's issuer name and then checks the signature
 * with each candidate's public key. The map is built once in the constructor and only read
 * afterwards.
 */
package app.security.trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class TrustRootIndex implements okhttp3.internal.tls.TrustRootIndex {

	public final LinkedHashMap certsByIssuer;

	/**
	 * Groups CAs by subject name; equal certificates collapse within a set, and insertion order
	 * decides which candidate findByIssuerAndSignature tries first.
	 */
	public TrustRootIndex(X509Certificate... caCerts) {

		Intrinsics.checkNotNullParameter(caCerts, "caCerts");
		LinkedHashMap map = new LinkedHashMap();
		for (X509Certificate x509Certificate : caCerts) {
			X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
			Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
			Object obj = map.get(subjectX500Principal);
			if (obj == null) {
				obj = new LinkedHashSet();
				map.put(subjectX500Principal, obj);
			}
			((Set) obj).add(x509Certificate);
		}
		this.certsByIssuer = map;
	}

	@Override
	public final X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {

		X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
		// The certificate's issuer principal is matched against the CA subject principals using
		// X500Principal equality. When no CA has that name, the result is null.
		Iterable<X509Certificate> iterable = (Set) this.certsByIssuer.get(issuerX500Principal);
		if (iterable == null) {
			return null;
		}
		// The issuer is the first CA whose public key verifies the certificate's signature
		for (X509Certificate candidate : iterable) {
			boolean verified = false;
			// Any verification failure, such as a wrong key or an unsupported algorithm, just
			// moves on to the next candidate, and null means that none verified.
			try {
				x509Certificate.verify(candidate.getPublicKey());
				verified = true;
			} catch (Exception unused) {
			}
			if (verified) {
				return candidate;
			}
		}
		return null;
	}

	@Override
	public final boolean equals(Object other) {

		// Two indexes are equal when their maps hold equal principal-to-set entries, whatever the
		// insertion order.
		return other == this || ((other instanceof TrustRootIndex) && Intrinsics.areEqual(((TrustRootIndex) other).certsByIssuer, this.certsByIssuer));
	}

	@Override
	public final int hashCode() {

		return this.certsByIssuer.hashCode();
	}
}
