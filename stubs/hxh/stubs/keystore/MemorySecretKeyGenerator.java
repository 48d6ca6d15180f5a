package hxh.stubs.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in secret key generator: random key bytes stored under the spec's alias. */
public abstract class MemorySecretKeyGenerator extends KeyGeneratorSpi {
    public final String algorithm;
    public String alias;
    public int keySize;
    public SecureRandom random = new SecureRandom();

    public MemorySecretKeyGenerator(String algorithm, int defaultSize) {
        this.algorithm = algorithm;
        this.keySize = defaultSize;
    }

    /** AES keys, 256 bits unless the spec says otherwise. */
    public static final class Aes extends MemorySecretKeyGenerator {
        public Aes() {
            super("AES", 256);
        }
    }

    /** HMAC-SHA256 keys. */
    public static final class HmacSha256 extends MemorySecretKeyGenerator {
        public HmacSha256() {
            super("HmacSHA256", 256);
        }
    }

    /**
     * The device keystore's generator refuses to initialize without a KeyGenParameterSpec; these
     * random-only and size-only forms are accepted here.
     */
    @Override
    protected void engineInit(SecureRandom random) {
        this.random = random;
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
        }
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        this.alias = spec.getKeystoreAlias();
        if (spec.getKeySize() > 0) {
            this.keySize = spec.getKeySize();
        }
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        this.keySize = keysize;
    }

    @Override
    protected SecretKey engineGenerateKey() {
        byte[] bytes = new byte[keySize / 8];
        random.nextBytes(bytes);
        // The key holds its raw bytes, so getEncoded returns them; a device keystore key returns
        // null.
        SecretKey key = new SecretKeySpec(bytes, algorithm);
        if (alias != null) {
            MemoryKeyStore.ENTRIES.put(alias, new KeyStore.SecretKeyEntry(key));
        }
        return key;
    }
}
