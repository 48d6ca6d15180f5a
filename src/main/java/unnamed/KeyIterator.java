/*
 * Walks the entries of a map whose values are collections and hands out only the keys. remove
 * drops the last entry returned, clears its collection, and then forgets it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Iterates the keys of a key set view; remove empties the key's values and drops the key. */
public final class KeyIterator implements Iterator {
    public final MapView view;
    public final Iterator entries;
    public Map.Entry current;

    public KeyIterator(MapView view, Iterator entries) {
        this.view = view;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        current = (Map.Entry) entries.next();
        return current.getKey();
    }

    @Override
    public void remove() {
        // current is null before the first next and after each remove, so each remove must follow
        // a next.
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) current.getValue();
        entries.remove();
        values.clear();
        current = null;
    }
}
