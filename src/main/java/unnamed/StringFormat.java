/*
 * Static helpers that test whether a string is a value wrapped in one pair of outer parentheses,
 * and that join collections into text closed with a brace.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class StringFormat {
    public static final boolean matchesParenthesized(String s, String expected) {
        // Throws NullPointerException on a null string, and an exact match succeeds before any
        // parenthesis check.
        s.getClass();
        if (s.equals(expected)) {
            return true;
        }
        if (s.length() == 0) {
            return false;
        }
        int depth = 0;
        // The first character must be '(' and the depth may return to zero only at the last
        // character. For example, "( ab )" matches "ab", while "(a)(b)" fails at index 2 and "(a"
        // ends with depth 1.
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0 && ch != '(') {
                return false;
            }
            if (ch == '(') {
                depth++;
            } else if (ch == ')') {
                depth--;
                if (depth == 0 && i != s.length() - 1) {
                    return false;
                }
            }
        }
        if (depth != 0) {
            return false;
        }
        String inner = StringsKt.trim((CharSequence) s.substring(1, s.length() - 1)).toString();
        return Equality.areEqual(inner, expected);
    }

    public static final String formatBlock(Collection items) {
        if (!items.isEmpty()) {
            // Items a and b are joined as "\na,\nb\n" before "}," is appended, and an empty
            // collection gives " }" alone.
            return TextConverter.toText(CollectionsKt.joinToString((Iterable) items, ",\n", "\n", "\n", -1, "...", null)).concat("},");
        } else {
            return " }";
        }
    }

    public static final String formatItems(Collection items) {
        // Joins on "," with no prefix, suffix or limit. formatItemsBlock differs only by ending
        // with "}," instead of " }".
        return TextConverter.toText(CollectionsKt.joinToString((Iterable) items, ",", "", "", -1, "...", null)).concat(TextConverter.toText(" }"));
    }

    public static final String formatItemsBlock(Collection items) {
        return TextConverter.toText(CollectionsKt.joinToString((Iterable) items, ",", "", "", -1, "...", null)).concat(TextConverter.toText("},"));
    }
}
