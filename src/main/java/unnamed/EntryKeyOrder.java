/*
 * Compares entries by ErrorReport timestamp in descending order, whatever kind holds.
 */
package unnamed;

import java.util.Comparator;

/** Orders entries by key: kind 8 puts error reports newest first. */
public final class EntryKeyOrder implements Comparator<Object> {
    public final byte kind;

    public EntryKeyOrder(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            default:
                Long t1 = ((ErrorReport) o1).timestamp;
                Long t2 = ((ErrorReport) o2).timestamp;
                // Nulls sort first: null against null gives 0 and null against 5 gives -1;
                // otherwise t2.compareTo(t1) reverses the order, so 9 precedes 5.
                if (t1 == null) {
                    return t2 == null ? 0 : -1;
                }
                if (t2 == null) {
                    return 1;
                }
                return t2.compareTo(t1);
        }
    }
}
