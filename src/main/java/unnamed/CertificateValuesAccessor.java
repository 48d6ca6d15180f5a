/*
 * Adapts one CertificateValuesTypeImpl to a Function: the caller passes an index and gets back
 * either an existing certificate element or one newly inserted at that position. The choice
 * between reading and inserting, and between other and encapsulated X.509 certificates, is fixed
 * by the kind given at construction.
 */
package unnamed;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CertificateValuesTypeImpl;

// Reads or inserts the certificate entry selected by the kind at the given index.
public final class CertificateValuesAccessor implements Function {
    public final CertificateValuesTypeImpl certificates;
    public final byte kind;

    public CertificateValuesAccessor(CertificateValuesTypeImpl certificates, byte kind) {
        this.kind = kind;
        this.certificates = certificates;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.kind) {
            case 0:
                // The argument is cast and unboxed, so a null or non-Integer index fails here
                // before the certificates are touched.
                return this.certificates.getOtherCertificateArray((Integer) index);
            case 1:
                return this.certificates.insertNewOtherCertificate((Integer) index);
            case 2:
                return this.certificates.getEncapsulatedX509CertificateArray((Integer) index);
            default:
                // Kind 3 and any value outside 0 to 2, such as 7, insert a new encapsulated X.509
                // certificate.
                return this.certificates.insertNewEncapsulatedX509Certificate((Integer) index);
        }
    }
}
