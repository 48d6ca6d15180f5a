/*
 * Static helpers over object arrays: one nulls out a half-open index range, the other prints a
 * slice as bracketed, comma-separated text.
 */
package unnamed;

import java.util.Collection;

public abstract class ArrayUtil {
    /**
     * Clears indices n up to but excluding n2, so clearRange(a, 2, 5) nulls a[2], a[3] and a[4];
     * when n >= n2 nothing changes.
     */
    public static final void clearRange(Object[] objectArray, int n, int n2) {
        while (n < n2) {
            objectArray[n] = null;
            ++n;
        }
    }

    // Formats length elements starting at offset; the owning collection is printed as a placeholder.
    public static final String toStringSelfSafe(Object[] array, int offset, int length, Collection self) {
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            // Identity test, so only the exact collection passed in is swapped for the
            // placeholder; this keeps a self-containing collection from printing itself endlessly.
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
