/*
 * Wraps an int format code with value-based equality and hashing; toString renders it as
 * StreamFormat(name), taking the name from the lookup for that code.
 */
package unnamed;

public final class StreamFormat {
    public final int value;

    public StreamFormat(int value) {
        this.value = value;
    }

    public static String toDisplayString(int value) {
        return ExceptionFactory.concat("StreamFormat(", StreamFormatNames.nameOf(value), ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StreamFormat)) {
            return false;
        }
        return this.value == ((StreamFormat) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.value);
    }
}
