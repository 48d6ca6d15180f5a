/*
 * Walks the entry set of the map's delegate, remembering the last entry returned so that remove
 * can act on it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Iterates the key-to-values entries of a CollectionMap; remove empties the entry's values and drops it. */
public final class EntryIterator implements Iterator {
    public final Iterator delegate;
    public Map.Entry current;

    public EntryIterator(CollectionMap map) {
        this.delegate = map.delegate.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        current = (Map.Entry) delegate.next();
        return current;
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // The values are taken before the entry leaves the backing map and are then cleared, so
        // any view still holding that collection sees it empty; resetting current makes a second
        // remove throw.
        Collection values = (Collection) current.getValue();
        delegate.remove();
        values.clear();
        current = null;
    }
}
