/*
 * Indexes X.509 certificates by subject name so that the issuer of a given certificate can be
 * looked up. The constructor groups the certificates into insertion-ordered sets keyed by subject
 * principal. findIssuer takes the set stored under the certificate's issuer name and returns the
 * first member whose public key verifies the certificate's signature. Equality and hash code
 * depend only on that map.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements IssuerFinder
{
    /**
     * Maps each subject X500Principal to a LinkedHashSet of certificates; order of first
     * appearance is kept and an equal certificate added twice is stored once.
     */
    public final LinkedHashMap certsBySubject;
    
    public CertificateIndex(final X509Certificate... certificates) {
        final LinkedHashMap<Object, LinkedHashSet<Certificate>> certsBySubject = new LinkedHashMap<Object, LinkedHashSet<Certificate>>();
        for (final Certificate e : certificates) {
            X500Principal subjectX500Principal;
            Object o;
            // The loop body runs at most once: it creates and stores an empty set for an unseen
            // subject, and the next lookup then finds it.
            for (subjectX500Principal = ((X509Certificate)e).getSubjectX500Principal(), o = certsBySubject.get(subjectX500Principal); o == null; o = certsBySubject.get(subjectX500Principal)) {
                o = new LinkedHashSet<Certificate>();
                certsBySubject.put(subjectX500Principal, (LinkedHashSet<Certificate>)o);
            }
            ((LinkedHashSet<Certificate>)o).add(e);
        }
        this.certsBySubject = certsBySubject;
    }
    
    @Override
    public final X509Certificate findIssuer(final X509Certificate x509Certificate) {
        final X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        final Set<X509Certificate> set = (Set<X509Certificate>) this.certsBySubject.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        // When several certificates share the issuer's name, they are tried in insertion order; a
        // failed verify moves on to the next candidate, and null comes back if none verifies.
        for (final X509Certificate x509Certificate2 : set) {
            try {
                x509Certificate.verify(x509Certificate2.getPublicKey());
                return x509Certificate2;
            }
            catch (Exception ex) {
                continue;
            }
        }
        return null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof CertificateIndex && ((CertificateIndex)o).certsBySubject.equals(this.certsBySubject));
    }
    
    @Override
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
