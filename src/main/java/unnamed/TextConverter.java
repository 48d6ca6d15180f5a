package unnamed;

/** Turns a value into the text it shows as. */
public final class TextConverter {
    private TextConverter() {
    }

    public static String toText(Object value) {
        return String.valueOf(value);
    }
}
