/*
 * Casts a stored object to a Segment unless it is the shared sentinel, compared by identity, in
 * which case it logs an error and returns null for the caller to handle.
 */
package unnamed;

import kotlinx.coroutines.internal.Segment;

public abstract class SegmentUtils {
    public static final Segment asSegment(Object obj) {
        if (obj != SegmentSymbols.SENTINEL) {
            return (Segment) obj;
        }
        Logger5.error("Does not contain segment");
        return null;
    }

    public static final boolean isSentinel(Object obj) {
        return obj == SegmentSymbols.SENTINEL;
    }
}
