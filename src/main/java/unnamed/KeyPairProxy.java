package unnamed;

import java.io.Serializable;

/** The serialized form of a SerializableKeyPair; reading it back builds the pair again. */
public final class KeyPairProxy implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String key;
    public final String value;

    public KeyPairProxy(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private Object readResolve() {
        return new SerializableKeyPair(key, value);
    }
}
