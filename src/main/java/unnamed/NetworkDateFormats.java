package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The network kit's timestamp format, one instance per thread (SimpleDateFormat is not thread-safe). */
public final class NetworkDateFormats {
    public static final ThreadLocal<DateFormat> DATE_FORMAT =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US));

    private NetworkDateFormats() {
    }
}
