/*
 * Shows a map's entries as an immutable set. It holds the backing map, an entry array and a count.
 * Membership is checked against the map itself. Iteration and copying go through a list view that
 * is built on first use and cached.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableCollection {

    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int entryCount;

    public ImmutableEntrySet(ImmutableMap map,
    Object[] entries, int entryCount) {
        super((byte) 1);
        this.map = map;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public final boolean contains(Object entryObj) {
        // An entry counts as contained only when its value is non-null and equals the map's value
        // for its key; non-entries give false.
        if (entryObj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) entryObj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            return value != null
                    && value.equals(map.get(key));
        } else {
            return false;
        }
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Shares the cached list view with iterator, so the view is built at most once per set
        // after it is stored.
        ImmutableListBase list = this.cachedList;
        // this.cachedList is for caching
        if (list == null) {
            list = new RegularImmutableAsList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(dst);
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.cachedList;
        // this.cachedList is for caching
        if (list == null) {
            list = new RegularImmutableAsList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        // Size comes from entryCount, not from the entries array length.
        return entryCount;
    }
}
