/*
 * Keeps entries sorted by key in one ArrayList, so get and put find a key by binary search, while
 * an insert shifts every later entry. put replaces the value of an existing key and otherwise
 * inserts at the point the search reports. entrySet is a live view over the same list, iterated in
 * key order. Writes go through checkMutable, so after makeImmutable both put and an iterator's
 * remove throw.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** A map of comparable keys kept as MapNode entries in a list sorted by key; once made immutable it takes no writes. */
public final class SortedArrayMap extends AbstractMap {
    public final ArrayList<MapNode> entries = new ArrayList<>();
    public boolean immutable;

    /** Throws UnsupportedOperationException once the map is immutable. */
    public void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public void makeImmutable() {
        immutable = true;
    }

    private int indexOf(Comparable key) {
        // The probe node carries only the key, so MapNode's ordering must depend on the key alone;
        // a miss returns minus the insertion point, minus one.
        return Collections.binarySearch((List) entries, new MapNode(this, key, null));
    }

    @Override
    public Object get(Object key) {
        int index = indexOf((Comparable) key);
        return index >= 0 ? entries.get(index).value : null;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        int index = indexOf((Comparable) key);
        if (index >= 0) {
            return entries.get(index).setValue(value);
        }
        // For example, a miss whose insertion point is 2 returns -3, and -(-3 + 1) gives back 2,
        // which keeps the list sorted.
        entries.add(-(index + 1), new MapNode(this, (Comparable) key, value));
        return null;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                Iterator<MapNode> nodes = entries.iterator();
                return new Iterator() {
                    @Override
                    public boolean hasNext() {
                        return nodes.hasNext();
                    }

                    @Override
                    public Object next() {
                        return nodes.next();
                    }

                    @Override
                    public void remove() {
                        checkMutable();
                        nodes.remove();
                    }
                };
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
