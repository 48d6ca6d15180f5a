/*
 * Iterates a MapBacking by position from 0 up to entryCount, failing fast when the map's modCount
 * shows it changed outside this iterator.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a MapBacking in entry order: kind 1 gives its entries, kind 0 its keys. */
public final class BackingIterator implements Iterator {
    public final MapBacking map;
    public final byte kind;
    public int index;
    /**
     * -1 means there is nothing to remove, both before the first next() and after each remove().
     */
    public int lastReturned = -1;
    public int expectedModCount;

    public BackingIterator(MapBacking map, byte kind) {
        this.map = map;
        this.kind = kind;
        this.expectedModCount = map.modCount;
    }

    @Override
    public boolean hasNext() {
        return index < map.entryCount;
    }

    @Override
    public Object next() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastReturned = index++;
        return kind == 1 ? new HashMapEntry(map, lastReturned) : map.keys()[lastReturned];
    }

    @Override
    public void remove() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (lastReturned < 0) {
            throw new IllegalStateException();
        }
        map.remove(map.keys()[lastReturned]);
        // Rewinding to the removed position makes the next call to next() read that position again
        // rather than skipping past it.
        index = lastReturned;
        lastReturned = -1;
        // Taking the map's new modCount keeps this iterator's own removal from failing the check
        // in later calls.
        expectedModCount = map.modCount;
    }
}
