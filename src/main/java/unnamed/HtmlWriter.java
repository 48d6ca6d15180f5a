/*
 * Small string joins: a builder seeded with two strings, a plain two-string concatenation, and
 * appending two strings to a given builder before returning its text.
 */
package unnamed;

/** String building helpers. */
public abstract class HtmlWriter {

    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The caller's builder keeps the appended parts after this call.
     */
    public static String concat(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }
}
