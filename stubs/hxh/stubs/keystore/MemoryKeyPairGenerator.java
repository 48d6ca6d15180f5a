package hxh.stubs.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;

/** Stand-in key pair generator: a software key pair stored under the spec's alias. */
public abstract class MemoryKeyPairGenerator extends KeyPairGeneratorSpi {
    public final String algorithm;
    public final int defaultSize;
    public String alias;
    public int keySize;

    public MemoryKeyPairGenerator(String algorithm, int defaultSize) {
        this.algorithm = algorithm;
        this.defaultSize = defaultSize;
        this.keySize = defaultSize;
    }

    /** RSA pairs, 2048 bits unless the spec says otherwise. */
    public static final class Rsa extends MemoryKeyPairGenerator {
        public Rsa() {
            super("RSA", 2048);
        }
    }

    /** EC pairs on P-256. */
    public static final class Ec extends MemoryKeyPairGenerator {
        public Ec() {
            super("EC", 256);
        }
    }

    @Override
    public void initialize(int keysize, SecureRandom random) {
        // The device keystore's generator throws unless it is given a KeyGenParameterSpec; this
        // one just keeps the size.
        this.keySize = keysize;
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
        }
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        this.alias = spec.getKeystoreAlias();
        // The spec's purposes, digests, authentication rules, curve and exponent are ignored here,
        // while the device keystore enforces them.
        this.keySize = spec.getKeySize() > 0 ? spec.getKeySize() : defaultSize;
    }

    @Override
    public KeyPair generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
            generator.initialize(keySize);
            KeyPair pair = generator.generateKeyPair();
            if (alias != null) {
                MemoryKeyStore.ENTRIES.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(),
                        new Certificate[] {new PublicKeyCertificate(pair.getPublic())}));
            }
            return pair;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Holds the public key of a stored pair in place of the device's attested certificate. */
    public static final class PublicKeyCertificate extends Certificate {
        public final PublicKey publicKey;

        public PublicKeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        /**
         * Both verify methods never throw, and getEncoded gives the bare public key, unlike the
         * device's self-signed X.509 certificate.
         */
        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "PublicKeyCertificate[" + publicKey.getAlgorithm() + "]";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }
}
