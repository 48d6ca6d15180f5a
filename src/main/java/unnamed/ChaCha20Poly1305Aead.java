package unnamed;

public final class ChaCha20Poly1305Aead extends AbstractAead {
    public final byte version;

    /**
     * createAead reads version, so the constructor must set version before building either cipher.
     */
    @Override
    public final AeadCipher createAead(int i, byte[] bArr) {
        switch (this.version) {
            case 0:
                return new AeadCipher(bArr, i, (byte) 0);
            default:
                return new AeadCipher(bArr, i, (byte) 1);
        }
    }

    public ChaCha20Poly1305Aead(final byte[] key, final byte v) {
        super();
        this.version = v;
        // When FipsMode.isApproved(1) returns false, this logs and throws a NullPointerException,
        // so no cipher is built.
        if (!FipsMode.isApproved(1)) {
            Logger2.error("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }
        // The cipher is built with mode 1 for encryption and mode 0 for decryption, from the same
        // key.
        this.cipherForEncryption = createAead(1, key);
        this.cipherForDecryption = createAead(0, key);
    }
}
