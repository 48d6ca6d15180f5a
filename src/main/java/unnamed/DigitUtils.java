/*
 * Pulls fixed-width runs of ASCII digits out of strings.
 */
package unnamed;

public abstract class DigitUtils {
    public static String digitSubstring(int begin, int length, String input) {
        int end = begin + length;
        // An out-of-range end or any non-digit gives null; "ab123c" with begin 2 and length 3
        // gives "123".
        if (end <= input.length()) {
            for (int i = begin; i < end; ++i) if (!isDigit(input.charAt(i))) return null;
            return input.substring(begin, end);
        } else return null;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
