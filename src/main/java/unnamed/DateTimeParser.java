/*
 * Holds shared date-time formatters and parses text in the first formatter's pattern into a Date
 * in the system default time zone.
 */
package unnamed;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public abstract class DateTimeParser {
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final DateTimeFormatter ALTERNATE_FORMATTER = DateTimeFormatter.ofPattern("", Locale.getDefault());
    public static final DateTimeFormatter TIMESTAMP_FORMATTER;

    static {
        TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("", Locale.getDefault());
        DateTimeFormatter.ofPattern("", Locale.getDefault());
    }

    /**
     * Any exception from parsing or converting becomes a ParseException that names the input and
     * always has error offset 0. For a local time that a daylight saving change skips or repeats,
     * atZone shifts the time forward or picks the earlier offset.
     */
    public static Date parseDate(String text) throws ParseException {
        try {
            return Date.from(LocalDateTime.parse(text, DATE_TIME_FORMATTER).atZone(ZoneId.systemDefault()).toInstant());
        } catch (Exception e) {
            throw new ParseException(CommonUtils.concat("Failed to parse: ", text), 0);
        }
    }
}
