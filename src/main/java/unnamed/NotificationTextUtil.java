package unnamed;

/** Keeps the texts of a notification within the length the system accepts. */
public final class NotificationTextUtil {
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private NotificationTextUtil() {
    }

    /** Null stays null; a longer text is cut to the first MAX_CHARSEQUENCE_LENGTH characters. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
