package unnamed;

/** String joining for log and error messages. */
public final class InflateUtils {
    private InflateUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
