package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;
import okio.Source;

/** Reads a source to its end, within a time limit, so the connection under it can be reused. */
public final class SourceUtil {
    private SourceUtil() {
    }

    /** True when the source was read to its end within timeoutMillis. */
    public static boolean discard(Source source, int timeoutMillis) {
        return Util.discard(source, timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
