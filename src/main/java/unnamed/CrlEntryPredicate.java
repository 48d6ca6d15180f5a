/*
 * Tests each element, expected to be a SignatureConfig.CRLEntry, against a fixed certificate and
 * name by reflectively calling a matcher on a TSPTimeStampService, so an instance can serve as a
 * Predicate over CRL entries.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.function.Predicate;

import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.poi.poifs.crypt.dsig.SignatureConfig;
import org.apache.poi.poifs.crypt.dsig.services.TSPTimeStampService;

public final class CrlEntryPredicate implements Predicate {
    public final byte mode;
    public final TSPTimeStampService service;
    public final X509Certificate certificate;
    public final String name;

    public CrlEntryPredicate(TSPTimeStampService service, X509Certificate certificate, String name, byte mode) {
        this.mode = mode;
        this.service = service;
        this.certificate = certificate;
        this.name = name;
    }

    @Override
    public final boolean test(final Object o) {
        final byte mode = this.mode;
        String name = this.name;
        X509Certificate certificate = this.certificate;
        TSPTimeStampService service = this.service;
        // An element that is not a CRLEntry fails here with a ClassCastException before any
        // matcher is called.
        SignatureConfig.CRLEntry entry = (SignatureConfig.CRLEntry)o;
        boolean result;
        // Mode 0 matches the CRL by common name, and every other mode by URL; both matchers are
        // protected in TSPTimeStampService.
        try {
            result = (Boolean) MethodUtils.invokeMethod(service, true, mode == 0 ? "matchCRLbyCN" : "matchCRLbyUrl", entry, certificate, name);
        } catch (ReflectiveOperationException e) {
            // MethodUtils reports a missing method, denied access or an exception thrown inside
            // the matcher as reflective exceptions; each is rethrown unchecked with the original
            // as cause, since test cannot declare checked exceptions.
            throw new IllegalStateException(e);
        }

        return result;
    }
}
