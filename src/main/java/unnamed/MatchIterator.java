/*
 * Lazily splits an input into the IntRanges lying between successive matches, as an Iterator.
 * hasNext and next share a three-valued state: -1 means the next range is not computed yet, 1
 * means currentRange holds it, and 0 means the input is exhausted; advance moves from -1 to 0 or
 * 1.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class MatchIterator implements Iterator, KMappedMarker {
    public final MatchSource source;
    public IntRange currentRange;
    public int matchCount;
    /**
     * Position handed to the matcher for the next search, or -1 once the final range has been
     * produced.
     */
    public int searchIndex;
    public int searchStart;
    public int state;

    public MatchIterator(MatchSource matchSource) {
        this.source = matchSource;
        this.state = -1;
        this.searchStart = RangesKt.coerceIn(0, 0, matchSource.input.length());
        this.searchIndex = this.searchStart;
    }

    public final void advance() {
        Object emptyRange;
        MatchSource matchSource = this.source;
        CharSequence input = matchSource.input;
        int nextIndex = this.searchIndex;
        int step = 0;
        if (nextIndex < 0) {
            this.state = 0;
            this.currentRange = null;
            return;
        }
        int limit = matchSource.limit;
        // With a positive limit, the rest of the input is emitted once limit - 1 matches are used,
        // so at most limit ranges come out.
        if ((limit > 0 && ++this.matchCount >= limit) || nextIndex > input.length()) {
            emptyRange = IntRange.Companion.getEMPTY();
            int start = this.searchStart;
            input.getClass();
            this.currentRange = new IntRange(start, input.length() - 1);
            this.searchIndex = -1;
        } else {
            Pair4 match = (Pair4) matchSource.matcher.invoke(input, Integer.valueOf(this.searchIndex));
            if (match == null) {
                emptyRange = IntRange.Companion.getEMPTY();
                int start = this.searchStart;
                input.getClass();
                this.currentRange = new IntRange(start, input.length() - 1);
                this.searchIndex = -1;
            } else {
                int matchIndex = ((Number) match.first).intValue();
                int matchLength = ((Number) match.second).intValue();
                // For input "a,b" with a match at index 1 of length 1, this yields 0 until 1, then
                // searchStart and searchIndex become 2; the next call finds no match and yields
                // 2..2.
                this.currentRange = RangesKt.until(this.searchStart, matchIndex);
                int matchEnd = matchIndex + matchLength;
                this.searchStart = matchEnd;
                // An empty match must still move the search forward
                if (matchLength == 0) {
                    step = 1;
                }
                this.searchIndex = matchEnd + step;
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        // Repeated hasNext calls do not skip ranges, because advance runs only while state is -1.
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        // Reading past the end throws NoSuchElementException through ErrorLogger.
        if (this.state == 0) {
            ErrorLogger.reportMissingElement();
            return null;
        }
        IntRange range = this.currentRange;
        // Resetting state to -1 makes the following hasNext or next compute a fresh range.
        this.currentRange = null;
        this.state = -1;
        return range;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
