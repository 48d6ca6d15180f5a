package unnamed;

import javax.crypto.spec.SecretKeySpec;

/** The algorithm and key of a MAC. */
public final class MacParams {
    public final Object algorithm;
    public final Object key;

    public MacParams(String algorithm, SecretKeySpec key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
