/*
 * Immutable wrapper around one long; equality, hash code and string form all depend only on that
 * value.
 */
package unnamed;

public final class StreamUseCase {

    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }

    /**
     * Compares two raw longs the same way equals compares two instances.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public boolean equals(Object obj) {
        if (obj instanceof StreamUseCase) {
            return this.value == ((StreamUseCase) obj).value;
        }
        return false;
    }

    public int hashCode() {
        return Long.hashCode(this.value);
    }

    public String toString() {
        return CommonUtils.concatWithLong("StreamUseCase(value=", this.value, ")");
    }
}
