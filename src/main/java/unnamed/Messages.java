package unnamed;

/** Texts of the argument errors. */
public final class Messages {

    /** Why a position index is out of 0..size; desc names the argument. */
    public static String indexOutOfRange(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
