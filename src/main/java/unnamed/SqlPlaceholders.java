package unnamed;

/**
 * Writes the "?" placeholders of a SQL IN list.
 */
public final class SqlPlaceholders {
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
