/*
 * Shared android.util.Range holding only 0, built from boxed Integers.
 */
package unnamed;

import android.util.Range;

public abstract class ZeroRangeHolder {
    public static final Range ZERO_RANGE = new Range(0, 0);
}
