package unnamed;

/** A step over a byte buffer: the size of its output and a copy of a range of its input. */
public interface ByteTransform {
    int outputSize(int remainingInput, int remainingOutput, byte[] input);

    byte[] copyRange(int offset, int length, byte[] data);
}
