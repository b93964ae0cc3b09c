/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be matched to a trust
 * anchor. The constructor groups the certificates into insertion-ordered sets per subject.
 * findByIssuerAndSignature returns the first member of the issuer's set whose public key verifies
 * the signature, or null. Two instances are equal when their maps are.
 */
package app.trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class TrustAnchors implements TrustRootIndex {
    public final Map<X500Principal, Set<X509Certificate>> anchorsByIssuer;

    public TrustAnchors(X509Certificate... caCerts) {
        // Groups the certificates by their subject
        Map<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> anchors = map.get(subject);
            if (anchors == null) {
                anchors = new LinkedHashSet<>();
                map.put(subject, anchors);
            }
            anchors.add(caCert);
        }
        anchorsByIssuer = map;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // A certificate whose issuer matches no subject gets null without any signature check.
        Set<X509Certificate> anchors = anchorsByIssuer.get(cert.getIssuerX500Principal());
        if (anchors == null) {
            return null;
        }
        for (X509Certificate anchor : anchors) {
            boolean verified;
            try {
                // verify throws on a key mismatch or a bad signature, and every exception counts
                // as a failed candidate. With anchors A then B sharing a subject, B is tried only
                // if A fails.
                cert.verify(anchor.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                return anchor;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof TrustAnchors && ((TrustAnchors) other).anchorsByIssuer.equals(anchorsByIssuer);
    }

    @Override
    public int hashCode() {
        return anchorsByIssuer.hashCode();
    }
}
