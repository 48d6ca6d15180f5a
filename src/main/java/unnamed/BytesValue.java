package unnamed;

import java.util.Arrays;

/** A wrapper around a copy of a sequence of bytes. */
public final class BytesValue {

    public final byte[] data;

    /**
     * Copies the first length bytes, so later changes to the caller's array do not show here. A
     * length above data.length throws IndexOutOfBoundsException.
     */
    public BytesValue(byte[] data, int length) {
        this.data = new byte[length];
        System.arraycopy(data, 0, this.data, 0, length);
    }

    /**
     * Utility method to copy a value from a byte array.
     *
     * @param data An array of bytes
     * @return A BytesValue wrapping a copy of the provided data
     */
    public static BytesValue copyOf(byte[] data) {
        if (data != null) {
            return new BytesValue(data, data.length);
        }
        // A null array fails with NullPointerException.
        CrashReporter.fail("data must be non-null");
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BytesValue)) {
            return false;
        }

        final BytesValue that = (BytesValue) o;
        // Compared by content, which matches hashCode.
        return Arrays.equals(that.data, this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "Bytes(" + DataWebServer.toHex(data) + ")";
    }
}
