// Stands in for the trust-root index of an HTTP library's certificate chain cleaner: finds the
// trusted certificate that issued a given one.
package app.trust;

import java.security.cert.X509Certificate;

public interface IssuerLookup {
    X509Certificate findTrustedIssuer(X509Certificate cert);
}
