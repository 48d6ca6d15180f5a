/*
 * Unpacks the x and y floats from a long packed by Offsets, and maps that point through a
 * MatrixPointMapper.
 */
package unnamed;

/** Reads and maps points packed by Offsets. */
public final class OffsetMath {
    private OffsetMath() {
    }

    public static float getX(long offset) {
        // The unsigned shift brings the high word down without spreading the sign bit.
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long transform(long offset, MatrixPointMapper transformer) {
        return transformer.transform(getX(offset), getY(offset));
    }
}
