package unnamed;

/**
 * An AEAD primitive over one key: one cipher encrypts and one decrypts, each made by the subclass.
 */
public abstract class AbstractAead {
    public AeadCipher cipherForEncryption;
    public AeadCipher cipherForDecryption;

    /** Makes the cipher for mode 1 (encryption) or 0 (decryption) over the key. */
    public abstract AeadCipher createAead(int mode, byte[] key);
}
