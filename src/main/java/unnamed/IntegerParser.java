/*
 * Parses a decimal string into an Integer, returning null rather than throwing for empty input, a
 * lone sign, any non-digit or a value outside the int range.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntegerParser extends NumberParserBase {
    public static Integer parse(String str) {
        CharHelpersKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char firstChar = str.charAt(0);
        // Lowest accumulated value allowed: minus Integer.MAX_VALUE, lowered to Integer.MIN_VALUE
        // after a '-'.
        int limit = -2147483647;
        int index;
        boolean negative;
        // Any first character below '0' is read as a sign: '+' and '-' are skipped and anything
        // else fails.
        if (Intrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar == '-') {
                    limit = -2147483648;
                    negative = true;
                } else {
                    return null;
                }
            } else {
                negative = false;
            }
        } else {
            negative = false;
            index = 0;
        }
        // Digits are accumulated as a negative number so that Integer.MIN_VALUE fits
        int limitForMaxRadix = -59652323;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // Only once result falls below the starting bound is that bound narrowed to limit /
            // 10; a result below it would overflow when multiplied by 10.
            if (result < limitForMaxRadix) {
                if (limitForMaxRadix != -59652323) {
                    return null;
                }
                limitForMaxRadix = limit / 10;
                if (result < limitForMaxRadix) {
                    return null;
                }
            }
            int shifted = result * 10;
            // For "2147483648" the last step has shifted at -2147483640, below limit + digit at
            // -2147483639, so null comes back; "2147483647" just fits.
            if (shifted < limit + digit) {
                return null;
            }
            result = shifted - digit;
            index++;
        }
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }
}
