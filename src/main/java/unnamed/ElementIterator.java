/*
 * Iterator over an ArrayMap's keys, an ArrayMap's values, or an ArraySet's values, selected by
 * kind. It walks them by position, and remove deletes the last returned element from the source
 * itself. index and size are kept in step with the shrinking source, so iteration continues
 * correctly after each removal.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ElementIterator implements Iterator, KMappedMarker {
    public byte kind;
    public int index;
    public int size;
    public boolean hasLast;
    public Object source;

    public ElementIterator(ArraySet arrayHolder) {
        this(arrayHolder.size());

        // Kind 2 selects the ArraySet branch; for the maps, 0 means keys and 1 means values.
        this.kind = 2;
        this.source = arrayHolder;
    }

    public ElementIterator(ArrayMap names, byte kind) {
        this(names.size());

        this.kind = kind;
        this.source = names;
    }

    /**
     * Sets only size, leaving kind at 0 and source null.
     */
    public ElementIterator(int size) {
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            ErrorReporter.throwNoSuchElement();
            return null;
        }

        int index = this.index;
        byte kind = this.kind;
        Object source = this.source;

        Object result = null;
        switch (kind) {
            case 0:
                result = ((ArrayMap)source).keyAt(index);
                break;

            case 1:
                result = ((ArrayMap)source).valueAt(index);
                break;

            default:
                result = ((ArraySet)source).valueAt(index);
                break;
        }

        ++this.index;
        // hasLast allows exactly one remove per call to next.
        this.hasLast = true;
        return result;
    }

    @Override
    public void remove() {
        if (!hasLast) {
            Logger5.fail("Call next() before removing an element.");
            return;
        }

        // decrement index
        int index = --this.index;
        byte kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:
                ((ArrayMap)source).removeAt(index);
                break;

            case 1:
                ((ArrayMap)source).removeAt(index);
                break;

            default:
                ((ArraySet)source).removeAt(index);
                break;
        }

        // Shrinking size keeps hasNext in line with the source after the deletion.
        --this.size;
        this.hasLast = false;
    }
}
