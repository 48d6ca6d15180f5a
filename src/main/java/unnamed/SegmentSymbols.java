package unnamed;

import kotlinx.coroutines.internal.Symbol;

/** Marker a segment lookup returns in place of a segment once the list is closed. */
public final class SegmentSymbols {
    public static final Object SENTINEL = new Symbol("CLOSED");

    private SegmentSymbols() {
    }
}
