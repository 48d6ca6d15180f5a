/*
 * Immutable string key-value pair compared by value. Serialization writes a KeyPairProxy holding
 * the two strings in place of this object.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public final class SerializableKeyPair implements Serializable {

    public final String key;
    public final String value;
    private static final long serialVersionUID = 1L;

    /**
     * writeReplace is the Java serialization hook, so a stream holds a KeyPairProxy rather than an
     * instance of this class.
     */
    private Object writeReplace() {
        return new KeyPairProxy(this.key, this.value);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SerializableKeyPair)) {
            return false;
        } else {
            SerializableKeyPair other = (SerializableKeyPair) object;
            return TextUtils.equals(other.key, this.key) && TextUtils.equals(other.value, this.value);
        }
    }

    @Override
    public int hashCode() {
        String key = this.key;
        // XOR of the two hashes, with null counting as 0. For example, a pair whose key and value
        // are the same string hashes to 0.
        return (key == null ? 0 : key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    public SerializableKeyPair(String key, String value) {
        // A key that TextUtils.isEmpty reports as empty is stored as null. An empty key and a null
        // key therefore compare equal.
        this.key = TextUtils.isEmpty(key) ? null : key;
        this.value = value;
    }
}
