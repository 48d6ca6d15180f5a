/*
 * Supplier that reads one value from a Decryptor, chosen by kind: 0 gives the verifier, 1 the
 * integrity HMAC key, and any other kind the integrity HMAC value.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.poifs.crypt.Decryptor;

public final class DecryptorSupplier implements Supplier {

    public final byte kind;
    public final Decryptor decryptor;

    public DecryptorSupplier(Decryptor decryptor, byte kind) {
        this.kind = kind;
        this.decryptor = decryptor;
    }

    @Override
    public Object get() {
        // The value is read from the decryptor on each get call, not when the supplier is made.
        switch (kind) {
            case 0:
                return decryptor.getVerifier();
            case 1:
                return decryptor.getIntegrityHmacKey();
            default:
                return decryptor.getIntegrityHmacValue();
        }
    }
}
