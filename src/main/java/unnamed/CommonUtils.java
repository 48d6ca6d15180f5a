/*
 * Unrelated static helpers: code-to-name and code-to-code lookups, small string builders and case
 * changes, linear arithmetic, list access counted from the end, view inflation, and factories that
 * wrap task launchers in callbacks. The class has no fields, so each method works only on its
 * arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Общая коллекция вспомогательных методов
public abstract class CommonUtils
{
    /**
     * Returns the entry of ExceptionFactory.valuesOf(3) whose mapped number equals zipCode;
     * entries 1, 2 and 3 map to 0, 8 and 99. If the array holds 2, zipCode 8 returns 2. An entry
     * outside 1 to 3 throws NullPointerException, and a zipCode with no match goes to
     * ErrorThrower.
     */
    public static int fromZipCode(int zipCode)
    {
        int[] codes = ExceptionFactory.valuesOf(3);
        int length = codes.length;
        int index = 0;
        while (index < length)
        {
            int method = codes[index];
            int value = switch (method)
{
    case 1 -> 0;
    case 2 -> 8;
    case 3 -> 99;
    default -> throw null;
};
            if (value == zipCode)
            {
                return method;
            }
            index++;
        }
        ErrorThrower.throwCustomException("Unknown compression method");
        return 0;
    }

    /**
     * Puts the separator before each uppercase letter, except when nothing has been written yet.
     * With '_', "fooBarBaz" becomes "foo_Bar_Baz" and "ABc" becomes "A_Bc", with no leading
     * separator.
     */
    public static String separateCamelCase(String camelText, char separator)
    {
        StringBuilder builder = new StringBuilder();
        int charCount = camelText.length();
        int offset = 0;
        while (offset < charCount)
        {
            char current = camelText.charAt(offset);
            if (Character.isUpperCase(current) && builder.length() != 0)
            {
                builder.append(separator);
            }
            builder.append(current);
            offset++;
        }
        return builder.toString();
    }

    /**
     * Uppercases only the first letter and skips any leading non-letters, so "  abc" becomes "
     * Abc". If that letter is already uppercase, or the text has no letter, the same string is
     * returned.
     */
    public static String capitalize(String sourceText)
    {
        int textLength = sourceText.length();
        int position = 0;
        while (position < textLength)
        {
            char current = sourceText.charAt(position);
            if (!Character.isLetter(current))
            {
                position++;
                continue;
            }
            if (!Character.isUpperCase(current))
            {
                char upperCurrent = Character.toUpperCase(current);
                if (position == 0)
                {
                    return upperCurrent + sourceText.substring(1);
                }
                return new StringBuilder(sourceText.substring(0, position)).append(upperCurrent).append(sourceText.substring(position + 1)).toString();
            }
            return sourceText;
        }
        return sourceText;
    }

    public static double scaleAndDivide(double value, double factor, double offset, double scale)
    {
        return (value * factor + offset) / scale;
    }

    /**
     * Computes (value - factor) * offset + scale, so (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float factor, float offset, float scale)
    {
        return (value - factor) * offset + scale;
    }

    /**
     * Same formula in int arithmetic; an overflow wraps without an error.
     */
    public static int scaleOffsetInt(int value, int factor, int offset, int scale)
    {
        return (value - factor) * offset + scale;
    }

    public static int hashMix(int hash, int prime, String suffix)
    {
        // Adds the suffix's hash before multiplying by prime, and int overflow wraps. A null
        // suffix throws NullPointerException.
        return (hash + suffix.hashCode()) * prime;
    }

    public static BatchCallback launchTask(AppComponent parentComponent, ScopeHolder scopeHolder, int priority)
    {
        return LazyFactory.create(new TaskLauncher(parentComponent, scopeHolder, priority, (byte) 0));
    }

    public static BatchCallback launchBatch(ViewModelHolder2 batchHolder, int concurrencyLimit)
    {
        return LazyFactory.create(new BatchLauncher(batchHolder, concurrencyLimit));
    }

    public static View inflateView(ViewGroup parent, int layoutRes, ViewGroup parentContainer, boolean attachToRoot)
    {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parentContainer, attachToRoot);
    }

    /**
     * An offsetFromEnd of 1 returns the last item. An offset of 0, or one larger than the size,
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offsetFromEnd, ArrayList<?> items)
    {
        return items.get(items.size() - offsetFromEnd);
    }

    /**
     * Cuts startOffset characters from the front and endOffset from the back: (1, 2, "abcdef")
     * gives "cde". The end offset comes first in the argument list.
     */
    public static String substringBetween(int endOffset, int startOffset, String text)
    {
        return text.substring(startOffset, text.length() - endOffset);
    }

    public static String getTrimmedText(EditText input)
    {
        return input.getText().toString().trim();
    }

    public static String appendFile(File file, String prefix)
    {
        return new StringBuilder(prefix).append(file).toString();
    }

    public static String appendClass(Class<?> clazz, String prefix)
    {
        return new StringBuilder(prefix).append(clazz).toString();
    }

    public static String concatWithChar(String prefix, char separator, String value)
    {
        return new StringBuilder(prefix).append(separator).append(value).toString();
    }

    public static String concatWithLong(String prefix, long number, String value)
    {
        return new StringBuilder(prefix).append(number).append(value).toString();
    }

    public static String concat(String first, String second)
    {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat3(String first, String separator, String second)
    {
        return first + separator + second;
    }

    public static StringBuilder newBuilder(String initialText)
    {
        return new StringBuilder().append(initialText);
    }

    public static StringBuilder concat5(String first, String second, String third, String fourth, String fifth)
    {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * If key1 equals key2, the second value replaces the first and the map holds one entry.
     */
    public static HashMap mapOfPairs(String key1, String value1, String key2, String value2)
    {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static void removeFromEnd(int offsetFromEnd, List<?> items)
    {
        // Uses the same indexing as getFromEnd, so 1 removes the last element.
        items.remove(items.size() - offsetFromEnd);
    }

    public static double multiplyAdd(double a, double b, double c, double d)
    {
        return a * b + c + d;
    }

    /**
     * Codes 1 to 9 map to names; any other code throws NullPointerException.
     */
    public static String alignmentName(int alignment)
    {
        return switch (alignment)
{
    case 9 -> "CENTER_Y";
    case 8 -> "CENTER_X";
    case 7 -> "CENTER";
    case 6 -> "BASELINE";
    case 5 -> "BOTTOM";
    case 4 -> "RIGHT";
    case 3 -> "TOP";
    case 2 -> "LEFT";
    case 1 -> "NONE";
    default -> throw null;
};
    }

    /**
     * An unknown code returns the four-letter string "null", not a null reference.
     */
    public static String stateName(int stateCode)
    {
        String stateName;
        switch (stateCode)
        {
            case 1:
                stateName = "PENDING_OPEN";
                break;
            case 2:
                stateName = "OPENING";
                break;
            case 3:
            {
                stateName = "OPEN";
                break;
            }
            case 4:
            {
                stateName = "CLOSING";
                break;
            }
            case 5:
            {
                stateName = "CLOSED";
                break;
            }
            default:
            {
                stateName = "null";
                break;
            }
        }
        return stateName;
    }
}
