/*
 * Iterates ints from first toward last by a fixed step, and the value equal to last is the final
 * one returned.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, KMappedMarker {

    public final int step;

    public final int end;

    public boolean hasMore;

    public int nextValue;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean flag;
        // The range is empty when step points away from last, e.g. 5 to 1 by step 1; hasNext is
        // then false from the start.
        if (step > 0 ? first <= last : first >= last) {
            flag = true;
        } else {
            flag = false;
        }
        hasMore = flag;
        int initial;
        if (!flag) {
            initial = last;
        } else {
            initial = first;
        }
        nextValue = initial;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    public final int nextInt() {
        int value = this.nextValue;
        // 1 to 5 by step 2 yields 1, 3 and 5, and returning the value equal to end clears hasMore.
        if (value == this.end) {
            if (this.hasMore) {
                hasMore = false;
                return value;
            }
            // Past the end, ErrorReporter.throwNoSuchElement handles the call; the 0 is returned
            // only if that call comes back.
            ErrorReporter.throwNoSuchElement();
            return 0;
        }
        this.nextValue += this.step;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
