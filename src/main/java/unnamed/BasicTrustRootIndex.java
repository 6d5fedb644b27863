/*
 * Indexes CA certificates by subject name and, for a given certificate, finds the CA that issued
 * and signed it. The constructor groups the certificates into insertion-ordered sets, one per
 * subject. findByIssuerAndSignature looks up the set for the certificate's issuer and returns the
 * first member whose public key verifies the certificate's signature.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * Several certificates can share one subject; the set drops duplicates, so a certificate
     * passed twice is stored once.
     */
    public final Map<X500Principal, Set<X509Certificate>> subjectToCerts;

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map<X500Principal, Set<X509Certificate>> linkedHashMap = new LinkedHashMap<>();
        for (X509Certificate certificate : caCerts) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Set<X509Certificate> set = linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(certificate);
        }
        this.subjectToCerts = linkedHashMap;
    }

    @Override // unnamed.TrustRootIndex
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> issuerCerts = subjectToCerts.get(issuerX500Principal);
        // When no CA has a subject equal to the issuer name, the result is null without any
        // signature check.
        if (issuerCerts == null) {
            return null;
        }
        for (X509Certificate candidate : issuerCerts) {
            try {
                // verify throws when the signature does not match this key. Any exception, not
                // only a signature mismatch, moves the search on to the next candidate.
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
                // Not signed by this candidate; try the next one.
            }
        }
        return null;
    }

    public boolean equals(Object obj) {
        // Two indexes are equal when their subject maps hold equal sets, whatever the order in
        // which the certificates were added.
        return obj == this || ((obj instanceof BasicTrustRootIndex) && Intrinsics.areEqual(((BasicTrustRootIndex) obj).subjectToCerts, this.subjectToCerts));
    }

    public int hashCode() {
        return this.subjectToCerts.hashCode();
    }
}
