/*
 * Small character helpers: a radix range check, a character equality test that can ignore case,
 * and a whitespace test that accepts either Java whitespace or Unicode space characters.
 */
package unnamed;

import kotlin.ranges.IntRange;

public abstract class CharHelpersKt {
    public static void checkRadix(int radix) {
        // Valid radices are 2 through 36 inclusive. For example, 37 or 1 is reported through
        // Logger3.rangeError with the range 2..36.
        if (2 > radix || radix >= 37) {
            Logger3.rangeError("radix " + radix + " was not in valid range ", new IntRange(2, 36));
        }
    }

    public static final boolean charEqual(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        // Comparing the uppercase forms, and then the lowercase of those forms, also matches
        // letters whose uppercase forms differ but share a lowercase form.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
