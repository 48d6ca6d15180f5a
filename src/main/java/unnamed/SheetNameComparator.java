package unnamed;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Orders worksheet entries such as xl/worksheets/sheet2.xml by their sheet number, then by name. */
public final class SheetNameComparator implements Comparator<String> {

    public static final Pattern NUMBER = Pattern.compile("sheet(\\d+)\\.xml$");

    @Override
    public int compare(String first, String second) {
        long a = sheetNumber(first);
        long b = sheetNumber(second);
        if (a != b) {
            return Long.compare(a, b);
        }
        return first.compareTo(second);
    }

    /** The number in the name, or Long.MAX_VALUE when there is none, so those sort last. */
    public static long sheetNumber(String name) {
        Matcher matcher = NUMBER.matcher(name);
        if (matcher.find()) {
            try {
                return Long.parseLong(matcher.group(1));
            } catch (NumberFormatException ignored) {
            }
        }
        return Long.MAX_VALUE;
    }
}
