package unnamed;

/** An immutable run of bytes held in an array. */
public abstract class ImmutableByteArray {
    public final byte[] c;

    public ImmutableByteArray(byte[] bytes) {
        this.c = bytes;
    }

    /** The byte at index, checked against the length. */
    public abstract byte b(int index);

    /** The byte at index, unchecked. */
    public abstract byte c(int index);
}
