package unnamed;

/**
 * Shared text builders for messages and toString forms, and the FIPS-only check the crypto
 * primitives ask before they are built (this app never runs in FIPS-only mode).
 */
public final class FipsMode {
    private FipsMode() {
    }

    /** Kind 1: an algorithm outside FIPS, allowed unless FIPS-only mode is on; other kinds need BoringCrypto, which is absent. */
    public static boolean isApproved(int kind) {
        return kind == 1;
    }

    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String appendNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String joinLabel(int value, String prefix) {
        return prefix + value;
    }

    public static String formatWithCode(int code, String prefix) {
        return prefix + code;
    }

    public static String formatWithPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String q(int value, String prefix) {
        return prefix + value;
    }

    public static String p(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builder(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    public static StringBuilder buildPrefix(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    public static String build(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishWith(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static IndexOutOfBoundsException outOfBounds(int index, java.util.List list) {
        return new IndexOutOfBoundsException("Index: " + index + ", Size: " + list.size());
    }
}
