/*
 * Registers only five services; the device's provider also offers key factories and HMAC key
 * generators for other digests.
 */
package hxh.stubs.keystore;

import java.security.Provider;
import java.security.Security;

/** Stand-in for the device's "AndroidKeyStore" security provider: keys live in process memory. */
public final class AndroidKeyStoreProvider extends Provider {
    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android keystore");
        put("KeyStore.AndroidKeyStore", MemoryKeyStore.class.getName());
        put("KeyPairGenerator.RSA", MemoryKeyPairGenerator.Rsa.class.getName());
        put("KeyPairGenerator.EC", MemoryKeyPairGenerator.Ec.class.getName());
        put("KeyGenerator.AES", MemorySecretKeyGenerator.Aes.class.getName());
        put("KeyGenerator.HmacSHA256", MemorySecretKeyGenerator.HmacSha256.class.getName());
    }

    /** Adds the provider once per process. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
