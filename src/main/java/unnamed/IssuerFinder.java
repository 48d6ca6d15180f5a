package unnamed;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that issued and signed a given certificate.
 */
public interface IssuerFinder {
    X509Certificate findIssuer(X509Certificate cert);
}
