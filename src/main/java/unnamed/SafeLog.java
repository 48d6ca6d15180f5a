package unnamed;

import android.util.Log;

import java.util.regex.Pattern;

/** The secure intent helpers' log: messages are written with line breaks removed. */
public final class SafeLog {
    public static final Pattern PATTERN = Pattern.compile("[\\t\\n\\r]");

    private SafeLog() {
    }

    public static String format(String message, boolean keepLineBreaks) {
        return message == null || keepLineBreaks ? message : PATTERN.matcher(message).replaceAll("");
    }

    public static void log(String tag, String message) {
        Log.i(tag, format(message, false));
    }
}
