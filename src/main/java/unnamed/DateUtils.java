package unnamed;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.util.TimeZone;

/**
 * Reads the numbers and times of HTTP cache entries and headers.
 */
public final class DateUtils {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    private DateUtils() {
    }

    /** The number in the text, or -1 when there is none. */
    public static long parseMillis(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            Logger.w("HttpHeadersUtils", "String to Long catch NumberFormatException.", e);
            return -1L;
        }
    }
}
