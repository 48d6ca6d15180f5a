/*
 * Byte array view that exposes only a prefix of the wrapped array. The constructor checks the
 * length against the array size, and byteAt logs and returns 0 for any index outside the prefix.
 */
package unnamed;

public final class BoundedByteArray extends ImmutableByteArray {

    public final int length;

    public BoundedByteArray(byte[] bytes, int length) {
        super(bytes);
        ByteRangeChecks.checkRange(0, length, bytes.length);
        this.length = length;
    }
    // Bounds-checked read limited to the first length bytes.
    @Override
    public final byte byteAt(int index) {
        int size = d();
        // One sign test covers both bounds. With size 4, index 4 gives 4-5=-1 and index -1 makes
        // the or negative, so both fail, while index 3 gives 0|3=3 and passes.
        if (((size - (index + 1)) | index) < 0) {
            if (index < 0) {
                Logger3.e(FipsMode.q(index, "Index < 0: "));
                return 0;
            }
            Logger3.e(FipsMode.p(index, size, "Index > length: ", ", "));
            return 0;
        }
        return this.bytes[index];
    }
    @Override
    public final byte uncheckedByteAt(int index) {
        // Only the array's own bounds apply here, not length.
        return this.bytes[index];
    }
    public int d() {
        return length;
    }
}
