package unnamed;

/** Errors of encoding text into a byte array. */
public final class EncodeErrors {
    private EncodeErrors() {
    }

    /** The output ran out of room for ch at position pos. */
    public static void failWriting(char ch, int pos) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + pos);
    }
}
