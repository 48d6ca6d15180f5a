/*
 * A set view over a multimap, working in one of two modes chosen by its constructor. In mode 0 it
 * wraps a CollectionMap and acts as its entry set: membership is checked against the delegate's
 * entries, and removing an entry drops that key from the owning MultiMap's backing map. In mode 1
 * it wraps the backing map of keys to value collections and acts as its key set, so removing a key
 * also empties that key's collection. Every overridden method switches on mode and falls back to
 * BaseSet where a mode needs nothing special.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends BaseSet {
    /**
     * Holds a CollectionMap in mode 0, and the backing map from keys to value collections in mode
     * 1.
     */
    public final Map map;
    /**
     * 0 means the entry view and 1 means the key view; only the constructors set it.
     */
    public final byte mode;

    /**
     * Builds the entry view; map1 is stored as given.
     */
    public MapView(CollectionMap map1) {
        super((byte) 0);
        this.mode = 0;
        this.map = map1;
    }

    public MapView(MultiMap largerSession, Map m) {
        super((byte) 0);
        this.mode = 1;
        // getClass throws NullPointerException when m is null, so a null map is rejected here.
        m.getClass();
        this.map = m;
    }

    @Override
    public final void clear() {
        switch(this.mode) {
            // The entry view clears through the CollectionMap.
            case 0:
                ((CollectionMap)this.map).clear();
                break;
            // The key view removes keys one at a time through its own iterator and stops when
            // hasNext is false.
            default:
                Iterator iterator = this.iterator();
                while (true) {
                    // The cast holds because iterator returns a KeyIterator whenever mode is not
                    // 0.
                    KeyIterator keyIterator = (KeyIterator)iterator;
                    if (!keyIterator.hasNext()) {
                        return;
                    }
                    keyIterator.next();
                    keyIterator.remove();
                }
        }
    }

    @Override
    public final boolean contains(Object key) {
        switch(this.mode) {
            case 1:
                return this.map.containsKey(key);
            default:
                // The delegate's entry set is asked about membership. A null or wrong-typed
                // argument that makes that call throw is caught and counts as not found.
                Collection entries = ((CollectionMap)this.map).delegate.entrySet();
                // getClass throws NullPointerException at once if the delegate gives no entry set.
                entries.getClass();
                boolean found = false;
                try {
                    found = entries.contains(key);
                } catch (ClassCastException | NullPointerException e) {
                }
                return found;
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch(this.mode) {
            case 1:
                return this.map.keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object other) {
        switch(this.mode) {
            case 1:
                // A key view equals itself or any set that equals the backing map's key set.
                return this == other || this.map.keySet().equals(other);
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch(this.mode) {
            case 1:
                // Uses the same key set's hash, so it stays consistent with equals.
                return this.map.keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch(this.mode) {
            case 1:
                return this.map.isEmpty();
            default:
                return ((CollectionMap)this.map).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch(this.mode) {
            case 1:
                // The key view wraps an iterator over the backing map's entries in a KeyIterator
                // tied to this view.
                return new KeyIterator(this, this.map.entrySet().iterator());
            default:
                return new EntryIterator((CollectionMap)this.map);
        }
    }

    @Override
    public final boolean remove(Object key) {
        switch(this.mode) {
            case 1:
                // The key's value collection is removed from the map and then emptied. The result
                // is true only if that collection held at least one value; for example, a key
                // mapped to an empty collection is removed but returns false.
                Collection removedValues = (Collection) this.map.remove(key);
                if (removedValues != null) {
                    int oldSize = removedValues.size();
                    removedValues.clear();
                    if (oldSize > 0) {
                        return true;
                    }
                }
                return false;
            default:
                boolean removed = false;
                // Only an object this entry view contains is acted on, so anything else returns
                // false and leaves the map untouched.
                if (this.contains(key)) {
                    removed = true;
                    Map.Entry entry = (Map.Entry) key;
                    Objects.requireNonNull(entry);
                    CollectionMap collectionMap = (CollectionMap) this.map;
                    Object entryKey = entry.getKey();
                    // The whole key is removed from the owning MultiMap's backing map, not just
                    // this one entry, and its value collection is emptied.
                    Map backing = ((MultiMap) collectionMap.owner).backing;
                    backing.getClass();
                    Object value = null;
                    try {
                        // ClassCastException and NullPointerException from the backing map are
                        // swallowed, which leaves value null.
                        value = backing.remove(entryKey);
                    } catch (ClassCastException | NullPointerException e) {
                    }
                    Collection values = (Collection) value;
                    if (values != null) {
                        values.size();
                        values.clear();
                    }
                }

                return removed;
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch(this.mode) {
            case 0:
                boolean changed;
                try {
                    // A null collection is rejected with NullPointerException before any work
                    // starts.
                    if (collection == null) {
                        throw new NullPointerException();
                    }
                    // SetHelpers.removeAllFrom does the bulk removal. If it throws
                    // UnsupportedOperationException, the code falls back to removing the elements
                    // of collection one by one.
                    changed = SetHelpers.removeAllFrom(this, collection);
                } catch (UnsupportedOperationException e) {
                    boolean anyRemoved = false;
                    Iterator iterator = collection.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            changed = anyRemoved;
                            break;
                        }

                        // The |= keeps the result true once any single removal succeeds, so the
                        // method reports whether at least one element was removed.
                        anyRemoved |= this.remove(iterator.next());
                    }
                }

                return changed;
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch(mode) {
            case 0:
                try {
                    if (collection == null) {
                        throw new NullPointerException();
                    }
                    // The BaseSet version is tried first. Only UnsupportedOperationException leads
                    // to the key-based fallback; the NullPointerException above is not caught.
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // The HashSet is presized from the size of collection. Below 3 it adds one,
                    // below 2^30 it divides by the 0.75 load factor and rounds up, and otherwise
                    // it uses Integer.MAX_VALUE. For example, 2 gives 3 and 10 gives ceil(13.33) =
                    // 14.
                    int expectedSize = collection.size();
                    HashSet keys;
                    if (expectedSize < 3) {
                        if (expectedSize < 0) {
                            // A negative size is reported through Logger5.reportIllegalArgument.
                            // If that call returns, the method returns false and changes nothing.
                            Logger5.reportIllegalArgument(FipsMode.concatInt(expectedSize, "expectedSize cannot be negative but was: "));
                            return false;
                        }

                        expectedSize += 1;
                    } else if (expectedSize < 1073741824) {
                        expectedSize = (int)Math.ceil((double)expectedSize / 0.75D);
                    } else {
                        expectedSize = Integer.MAX_VALUE;
                    }

                    keys = new HashSet(expectedSize);
                    Iterator iterator = collection.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Only entries that this view contains give their key; every other element
                        // of collection is ignored.
                        if (this.contains(element) && element instanceof Map.Entry) {
                            keys.add(((Map.Entry)element).getKey());
                        }
                    }

                    CollectionMap collectionMap = (CollectionMap) this.map;
                    MultiMap multiMap = (MultiMap) collectionMap.owner;
                    // The MultiMap's key view is created on first use, cached in keySetView, and
                    // reused after that.
                    MapView keySet = multiMap.keySetView;
                    if (keySet == null) {
                        Map backing = multiMap.backing;
                        keySet = new MapView(multiMap, backing);
                        multiMap.keySetView = keySet;
                    }

                    // Retention is handed to the key view with the collected keys, so whole keys
                    // are kept or dropped, never single entries.
                    return keySet.retainAll(keys);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch(this.mode) {
            case 1:
                return this.map.size();
            default:
                // The entry view's size is the size of its delegate.
                return ((CollectionMap)this.map).delegate.size();
        }
    }
}
