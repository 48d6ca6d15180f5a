package unnamed;

import android.widget.TextView;

/**
 * Small string helpers: blank-safe trimming, field text, and joining parts into one string.
 */
public final class StringUtil {
    /**
     * Null becomes "", anything else is trimmed.
     */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static String textOf(TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    public static String concat(Object... parts) {
        return builderOf(parts).toString();
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
