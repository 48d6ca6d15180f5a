/*
 * Builds a cleaned certificate chain for a TLS peer. It starts from the leaf and repeatedly looks
 * for the signer of the newest certificate, first through the trust-root finder and otherwise
 * among the certificates the peer presented. It stops once it reaches a self-signed certificate
 * that verifies with its own key. If no presented signer is found but a trusted certificate was
 * already appended, the chain ends there; otherwise, or after nine steps, ErrorThrower reports an
 * unverified peer. Two filters compare equal when their finders do.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BasicCertificateChainFilter extends CertificateChainFilter {
    public final IssuerFinder trustRootFinder;

    public BasicCertificateChainFilter(IssuerFinder trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    @Override
    public final List cleanCertificateChain(String hostname, List chain) {
        // remaining is a working copy, so matched certificates can be removed without touching the
        // caller's list; an empty chain makes removeFirst throw NoSuchElementException.
        ArrayDeque remaining = new ArrayDeque(chain);
        ArrayList result = new ArrayList();
        result.add((Certificate) remaining.removeFirst());
        boolean foundTrustAnchor = false;

        nextCertificate:
        for (int i = 0; i < 9; i++) {
            X509Certificate current = (X509Certificate) CommonUtils.getFromEnd(1, result);
            X509Certificate issuer = this.trustRootFinder.findIssuer(current);
            if (issuer != null) {
                // Skipped only when result holds just the leaf and the finder returned the leaf
                // itself, so a trusted leaf is not listed twice.
                if (result.size() > 1 || !current.equals(issuer)) {
                    result.add(issuer);
                }

                if (issuer.getIssuerDN().equals(issuer.getSubjectDN())) {
                    try {
                        issuer.verify(issuer.getPublicKey());
                        return result;
                    } catch (GeneralSecurityException ignored) {
                    }
                }

                foundTrustAnchor = true;
            } else {
                // Look for the signer among the remaining certificates of the presented chain
                Iterator iterator = remaining.iterator();
                while (iterator.hasNext()) {
                    X509Certificate candidate = (X509Certificate) iterator.next();
                    // A candidate must both name current's issuer as its subject and hold the key
                    // that verifies current's signature; a DN match alone is not enough.
                    if (!current.getIssuerDN().equals(candidate.getSubjectDN())) {
                        continue;
                    }

                    try {
                        current.verify(candidate.getPublicKey());
                    } catch (GeneralSecurityException ignored) {
                        continue;
                    }

                    iterator.remove();
                    result.add(candidate);
                    continue nextCertificate;
                }

                if (foundTrustAnchor) {
                    return result;
                }

                ErrorThrower.throwSslPeerUnverified(current, "Failed to find a trusted cert that signed ");
                return null;
            }
        }

        ErrorThrower.throwSslPeerUnverified(result, "Certificate chain too long: ");
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        return other instanceof BasicCertificateChainFilter && ((BasicCertificateChainFilter) other).trustRootFinder.equals(this.trustRootFinder);
    }

    @Override
    public final int hashCode() {
        return this.trustRootFinder.hashCode();
    }
}
