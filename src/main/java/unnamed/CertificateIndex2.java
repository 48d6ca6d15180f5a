/*
 * Indexes X.509 certificates by subject name so that a certificate's issuer can be found.
 * findIssuer takes the set stored under the certificate's issuer name and returns the first member
 * whose public key verifies the signature, or null if none does. Equality and hash code depend
 * only on the index map.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex2 implements IssuerFinder {
    public CertificateIndex2(X509Certificate... X509Certs) {
        super();
        // Certificates with the same subject share one set, kept in argument order; an equal
        // certificate passed twice is stored once.
        for (X509Certificate cert : X509Certs) {
            X500Principal subjectX500Principal = cert.getSubjectX500Principal();
            Set<X509Certificate> certs = this.certsBySubject.get(subjectX500Principal);
            if (certs == null) {
                certs = new LinkedHashSet<X509Certificate>(1);
                this.certsBySubject.put(subjectX500Principal, certs);
            }
            certs.add(cert);
        }
    }

    /**
     * Initialized before the constructor body runs, even though it is declared after it; the
     * linked map and sets keep constructor order, so findIssuer tries candidates in that order.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<X500Principal, Set<X509Certificate>>();

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X509Certificate issuerCert;
        found: {
            X500Principal issuer = cert.getIssuerX500Principal();
            Set<X509Certificate> certs = this.certsBySubject.get(issuer);
            if (certs != null) {
                Iterator<X509Certificate> iterator = certs.iterator();

                while (iterator.hasNext()) {
                    X509Certificate candidate = iterator.next();
                    PublicKey key = candidate.getPublicKey();

                    // Any verification failure, such as a wrong key or an unsupported algorithm,
                    // is swallowed and the next candidate is tried.
                    try {
                        cert.verify(key);
                        issuerCert = candidate;
                        break found;
                    } catch (Exception ignored) {
                    }
                }
            }

            // Reached when no set exists for the issuer name or when no candidate's key verifies
            // the signature.
            issuerCert = null;
        }

        return issuerCert;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            check: {
                if (obj instanceof CertificateIndex2) {
                    if (((CertificateIndex2) obj).certsBySubject.equals(this.certsBySubject)) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
