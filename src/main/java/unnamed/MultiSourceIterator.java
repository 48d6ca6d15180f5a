/*
 * One iterator class for several sources, where the kind byte fixed at construction decides how
 * source is cast and how position is read. The array constructor sets kind 1, the SkippingSequence
 * constructor sets kind 2, and the general constructor accepts any kind. hasNext, next and remove
 * all share position, and for kind 2 the skip it holds is applied lazily.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterates according to kind. Kind 0 walks a read-only AbstractList and kind 1 an array. Kind 2 walks an
 * iterator after skipping elements, and any other kind walks a ViewGroup's children. Only the
 * ViewGroup kind supports remove.
 */
public class MultiSourceIterator implements Iterator, KMappedMarker {
    public final byte kind;
    public final Object source;
    /**
     * Index of the next element for kinds 0, 1 and the ViewGroup kind; for kind 2, the number of
     * elements still to skip.
     */
    public int position;

    public MultiSourceIterator(Object[] source) {
        this.kind = 1;
        // getClass makes a null array fail here at construction rather than on first use.
        source.getClass();
        this.source = source;
    }

    public MultiSourceIterator(Object src, byte kind) {
        this.kind = kind;
        this.source = src;
    }

    public MultiSourceIterator(SkippingSequence sequence) {
        this.kind = 2;
        // Only the skip count is stored; elements are skipped on the first hasNext or next call.
        this.source = sequence.source.iterator();
        this.position = sequence.skipCount;
    }

    @Override
    public final boolean hasNext() {
        byte kind = this.kind;
        boolean result = false;
        Object src = this.source;
        switch (kind) {
            case 0:
                if (this.position < ((AbstractList) src).getSize()) {
                    result = true;
                }
                return result;
            case 1:
                if (this.position < ((Object[]) src).length) {
                    result = true;
                }
                return result;
            case 2:
                Iterator iterator = (Iterator) src;
                // Consumes pending skips and counts position down to 0, so later calls skip
                // nothing; if the source ends first, position stays above 0 and the result is
                // false.
                while (this.position > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.position--;
                }
                return iterator.hasNext();
            default:
                if (this.position < ((ViewGroup) src).getChildCount()) {
                    result = true;
                }
                return result;
        }
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object src = this.source;
        Object nextElement = null;
        switch (kind) {
            case 0:
                // Past the end, throwNoSuchElement is called and null is returned only if it
                // returns.
                if (hasNext()) {
                    int pos = this.position;
                    this.position = pos + 1;
                    nextElement = ((AbstractList) src).get(pos);
                } else {
                    ErrorReporter.throwNoSuchElement();
                }
                return nextElement;
            case 1:
                try {
                    // Post-increment reads the old position; e.g. with length 2 and position 2 the
                    // access throws, position is rolled back to 2, and the iterator stays at the
                    // end.
                    Object elem = ((Object[]) src)[this.position++];
                    nextElement = elem;
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.position--;
                    Logger5.reportNoSuchElement(e.getMessage());
                }
                return nextElement;
            case 2:
                Iterator iterator = (Iterator) src;
                // Same lazy skip as in hasNext, so next works even without a prior hasNext call.
                while (this.position > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.position--;
                }
                return iterator.next();
            default:
                ViewGroup viewGroup = (ViewGroup) src;
                int pos = this.position;
                this.position = pos + 1;
                // getChildAt returns null for an index out of range, which is reported as a
                // missing child.
                View child = viewGroup.getChildAt(pos);
                if (child != null) {
                    nextElement = child;
                } else {
                    ErrorReporter.reportMissingChild();
                }
                return nextElement;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ViewGroup viewGroup = (ViewGroup) source;
                // Pre-decrement targets the child last returned by next; e.g. after child 0 is
                // returned, position goes from 1 back to 0, child 0 is removed, and the following
                // child shifts into index 0 for the next call.
                viewGroup.removeViewAt(--this.position);
                return;
        }
    }
}
