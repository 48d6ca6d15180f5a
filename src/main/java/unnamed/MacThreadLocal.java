/*
 * Gives each thread its own Mac, since a Mac keeps state between calls. On a thread's first get,
 * initialValue builds one for the algorithm and key in the shared MacParams. On
 * GeneralSecurityException it logs and returns null, which that thread then keeps getting.
 */
package unnamed;

import android.util.Log;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final MacParams macParams;

    public MacThreadLocal(MacParams macParams) {
        this.macParams = macParams;
    }

    @Override
    public final Object initialValue() {
        MacParams params = this.macParams;
        try {
            String algorithm = (String) params.algorithm;
            Mac mac = EngineFactory.MAC.getInstance(algorithm);
            mac.init((SecretKeySpec) params.key);
            return mac;
        } catch (GeneralSecurityException e) {
            Log.w("MacThreadLocal", e);
            return null;
        }
    }
}
