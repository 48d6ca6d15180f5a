package unnamed;

/** An immutable run of bytes held in an array. */
public abstract class ImmutableByteArray {
    public final byte[] bytes;

    public ImmutableByteArray(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The byte at index, checked against the length. */
    public abstract byte byteAt(int index);

    /** The byte at index, unchecked. */
    public abstract byte uncheckedByteAt(int index);
}
