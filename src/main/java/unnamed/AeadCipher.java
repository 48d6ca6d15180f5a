package unnamed;

/**
 * One direction of an AEAD primitive: its key, mode (1 encrypts, 0 decrypts) and variant kind.
 */
public final class AeadCipher {
    public final byte[] key;
    public final int mode;
    public final byte kind;

    public AeadCipher(byte[] key, int mode, byte kind) {
        this.key = key;
        this.mode = mode;
        this.kind = kind;
    }
}
