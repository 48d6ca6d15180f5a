package unnamed;

/**
 * Shared small helpers: string joins, names of the offline product operations (types 1 to 7) and
 * the null checks that stand for a cast.
 */
public final class StringFormatter {
    public static final String[] OPERATION_NAMES = {
        "ADD", "SOFT_DELETE", "RESTORE", "MARK_PROCESSED", "UNMARK_PROCESSED", "HARD_DELETE", "UPDATE"
    };

    /** Name of an offline product operation type (1 to 7). */
    public static String name(int type) {
        return OPERATION_NAMES[type - 1];
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendToString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendClass(Class type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }

    public static void appendJoined(StringBuilder builder, String a, String separator, String b, String suffix) {
        builder.append(a).append(separator).append(b).append(suffix);
    }

    public static String join(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String wrap(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Throws NullPointerException for null. */
    public static void consume(Object value) {
        value.getClass();
    }

    /** Throws NullPointerException for null. */
    public static void requireType(Object value) {
        value.getClass();
    }
}
