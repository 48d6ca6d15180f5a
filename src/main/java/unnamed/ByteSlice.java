package unnamed;

/**
 * A byte string over a whole array, which it does not copy.
 */
public class ByteSlice extends ByteString2 {
    public final byte[] bytes;

    public ByteSlice(byte[] bytes) {
        this.bytes = bytes;
    }

    public int offset() {
        return 0;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[offset() + index];
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
