package unnamed;

/** Helpers that finish a StringBuilder. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends first and then second to builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
