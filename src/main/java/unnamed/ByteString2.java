package unnamed;

/**
 * An immutable sequence of bytes, as a message's bytes field holds it.
 */
public abstract class ByteString2 {
    public static final ByteString2 EMPTY = new ByteSlice(new byte[0]);

    public abstract int size();

    public abstract byte byteAt(int index);
}
