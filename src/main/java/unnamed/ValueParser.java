package unnamed;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the amount out of a price text such as "$1,234.50", in the device's number format.
 */
public final class ValueParser {
    private static final Pattern NUMBER = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?");

    private ValueParser() {}

    /** The first number in text, 0 when there is none. */
    public static double parseDouble(String text) {
        if (text == null) {
            return 0.0;
        }
        Matcher matcher = NUMBER.matcher(text);
        if (!matcher.find()) {
            return 0.0;
        }
        try {
            return NumberFormat.getNumberInstance(Locale.getDefault()).parse(matcher.group(0)).doubleValue();
        } catch (ParseException e) {
            return 0.0;
        }
    }
}
