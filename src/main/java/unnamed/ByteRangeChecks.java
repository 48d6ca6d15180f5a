package unnamed;

/** Range checks for byte runs. */
public final class ByteRangeChecks {
    private ByteRangeChecks() {
    }

    /** The length of [start, end) within size; throws IndexOutOfBoundsException when the range is not inside it. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
