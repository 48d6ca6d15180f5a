package unnamed;

/** String cutting shared by the message printers. */
public final class StringOps {
    private StringOps() {
    }

    /** The part of text from start up to its last dropped characters. */
    public static String substringBetween(int dropped, int start, String text) {
        return text.substring(start, text.length() - dropped);
    }
}
