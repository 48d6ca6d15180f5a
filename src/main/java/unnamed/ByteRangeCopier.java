package unnamed;

/** Copies length bytes of an array from offset. */
public interface ByteRangeCopier {
    byte[] copyRange(int offset, int length, byte[] data);
}
