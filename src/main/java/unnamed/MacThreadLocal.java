package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each thread gets its own Mac, since a Mac instance is not safe to share between threads.
 */
public final class MacThreadLocal extends ThreadLocal {
    public final MacParams macParams;

    public MacThreadLocal(MacParams macParams) {
        this.macParams = macParams;
    }

    @Override
    public final Object initialValue() {
        MacParams params = this.macParams;
        try {
            CryptoEngines engines = CryptoEngines.MAC;
            String algorithm = (String) params.algorithm;
            Mac mac = (Mac) engines.engine.getInstance(algorithm);
            mac.init((SecretKeySpec) params.key);
            return mac;
        } catch (GeneralSecurityException e) {
            Logger2.log(e);
            return null;
        }
    }
}
