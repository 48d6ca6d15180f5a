/*
 * A composite key of an object and an int index that matches by identity, so two keys are equal
 * only when they hold the very same instance and the same index.
 */
package unnamed;

public final class IdentityIndexKey {
    public final Object identity;
    public final int index;

    public IdentityIndexKey(KeyedObject keyedObject, int i) {
        this.identity = keyedObject;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIndexKey)) {
            return false;
        }
        IdentityIndexKey other = (IdentityIndexKey) obj;
        // Compares the held object by reference, not by equals()
        return this.identity == other.identity && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash to agree with equals. For example, identity hash 10 and index 3
        // give 10*65535+3 = 655353; larger products wrap in int arithmetic.
        return System.identityHashCode(this.identity) * 65535 + this.index;
    }
}
