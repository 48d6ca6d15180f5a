/*
 * Validates date strings and parses two compact identifier formats into a TypedDelegate holding an
 * id and a date. parseWithPrefix and parseCompact each cut three pieces out of the input: a
 * two-digit length field, an id of that length, and trailing date digits. Each rebuilds a date
 * string from the digits and accepts it only if isValidDate passes. isValidDate requires a
 * DATE_PATTERN match, a year of at least 1, and a strict LocalDate parse through DATE_FORMATTER.
 * Failed checks return false or null.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class DateParser {
    public static final Pattern DATE_PATTERN = Pattern.compile("");
    public static final Pattern ID_PATTERN = Pattern.compile("");

    static {
        // Compiled once at class load; the result is not kept
        Pattern.compile("");
    }

    /**
     * STRICT resolution makes the parse fail on field values that do not form a real date, rather
     * than adjusting them to a nearby one.
     */
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter
            .ofPattern("").withResolverStyle(ResolverStyle.STRICT);

    public static boolean isValidDate(String input) {
        // Check regex pattern
        if (!DATE_PATTERN.matcher(input).matches()) return false;
        try {
            int year = Integer.parseInt(input.substring(0, 4));
            // Years below 1 are rejected before the formatter is consulted.
            if (year < 1) return false;
        } catch (NumberFormatException e) {
            return false;
        }
        try {
            LocalDate.parse(input, DATE_FORMATTER);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static TypedDelegate parseWithPrefix(String schemaName, String rawInput) {
        String prefix = (schemaName != null) ? schemaName : "";
        String input = rawInput.trim();
        if (input.isEmpty()) return null;
        if (!ID_PATTERN.matcher(input).matches()) return null;
        if (!input.startsWith(prefix)) return null;
        int offset = prefix.length();
        // Nine characters past the prefix are the minimum: two length digits, at least one id
        // character and six date digits.
        if (input.length() < offset + 9) return null;
        String lenStr = input.substring(offset, offset + 2);
        if (!lenStr.matches("")) return null;
        int id2Len = Integer.parseInt(lenStr);
        if (id2Len <= 0) return null;
        int id2Start = offset + 2;
        int id2End = id2Start + id2Len;
        int remaining = input.length() - id2End;
        String id1;
        // Only a remainder of six or eight characters is accepted. Six are read as yyMMdd and
        // eight as yyyyMMdd; any other remainder means the length field does not fit the input.
        if (remaining == 6 || remaining == 8) {
            id1 = input.substring(id2Start, id2End);
        } else {
            return null;
        }
        String datePart2 = input.substring(input.length() - remaining);
        if (!ID_PATTERN.matcher(id1).matches() || !ID_PATTERN.matcher(datePart2).matches()) {
            return null;
        }
        int year, month, day;
        try {
            if (remaining == 6) {
                // Two-digit years are placed in the 2000s. With a two-character prefix and length
                // field 05, the id spans indexes 4 to 9, and a trailing 240131 gives year 2024,
                // month 1, day 31.
                year = 2000 + Integer.parseInt(datePart2.substring(0, 2));
                month = Integer.parseInt(datePart2.substring(2, 4));
                day = Integer.parseInt(datePart2.substring(4, 6));
            } else {
                year = Integer.parseInt(datePart2.substring(0, 4));
                month = Integer.parseInt(datePart2.substring(4, 6));
                day = Integer.parseInt(datePart2.substring(6, 8));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // The parsed numbers are formatted back into a string and rechecked by isValidDate, which
        // rejects impossible values such as month 13 or day 32.
        String isoDate = String.format(Locale.ROOT, "", year, month, day);
        if (isValidDate(isoDate)) {
            return new TypedDelegate(id1, isoDate, (byte) 5);
        }
        return null;
    }

    public static TypedDelegate parseCompact(String input) {
        String in = (input != null) ? input.trim() : "";
        if (in.length() < 2) return null;
        String prefix = in.substring(0, 2);
        // The first two characters act as a case-insensitive tag; input shorter than two
        // characters has already returned null.
        if (!"".equalsIgnoreCase(prefix)) return null;

        String working = "" + in.substring(2);
        // At least 13 characters are needed: four before the id, at least one id character and
        // eight date digits.
        if (working.length() < 13) return null;
        String lenStr = working.substring(2, 4);
        if (!lenStr.matches("")) return null;
        int idLen = Integer.parseInt(lenStr);
        // A zero length is rejected, so the id always has at least one character.
        if (idLen <= 0 || idLen > 99) return null;
        int idEnd = 4 + idLen;
        if (working.length() < idEnd + 8) return null;
        String id = working.substring(4, idEnd);
        String dateDigits = working.substring(idEnd, idEnd + 8);
        if (!ID_PATTERN.matcher(id).matches() || !dateDigits.matches("")) return null;

        String year = dateDigits.substring(0, 4);
        String month = dateDigits.substring(4, 6);
        String day = dateDigits.substring(6, 8);
        // The eight digits are split as yyyyMMdd and joined with hyphens, so 20240131 becomes
        // 2024-01-31 before validation.
        String isoDate = year + "-" + month + "-" + day;
        if (!isValidDate(isoDate)) return null;

        return new TypedDelegate(id, isoDate, (byte) 5);
    }
}
