/*
 * Presents a MapBacking map as a set: kind 0 acts as its entry set and any other kind as its key
 * set. Each operation first asks the backing for a delegate Map and, when there is one, forwards
 * to that map's entrySet or keySet. Otherwise it works on the backing's own key, value and hash
 * arrays. clear and size act on the whole map for both kinds, and the view holds no elements of
 * its own.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class HashMapView extends AbstractSet {
    public final byte kind;
    public final MapBacking backing;

    public HashMapView(MapBacking mapBacking, byte kind) {
        this.kind = kind;
        this.backing = mapBacking;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.backing.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                MapBacking mapBacking = this.backing;
                Map delegateOrNull = mapBacking.getDelegateOrNull();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().contains(obj);
                }
                // Only a Map.Entry can be an element of an entry set.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // A match needs the key to be present and the stored value to equal the entry's
                // value, compared with Objects.equals so that null matches null.
                int index = mapBacking.indexOf(entry.getKey());
                return index != -1 && Objects.equals(mapBacking.getValues()[index], entry.getValue());
            default:
                // The key view answers straight from containsKey, without the delegate check.
                return this.backing.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapBacking mapBacking = this.backing;
                Map delegateOrNull = mapBacking.getDelegateOrNull();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().iterator();
                }
                return new BackingIterator(mapBacking, (byte) 1);
            default:
                MapBacking mapBacking2 = this.backing;
                Map delegateOrNull2 = mapBacking2.getDelegateOrNull();
                if (delegateOrNull2 != null) {
                    return delegateOrNull2.keySet().iterator();
                }
                return new BackingIterator(mapBacking2, (byte) 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                MapBacking mapBacking = this.backing;
                Map delegateOrNull = mapBacking.getDelegateOrNull();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // An uninitialized backing has no table yet, so there is nothing to remove.
                if (mapBacking.isUninitialized()) {
                    return false;
                }
                int hashMask = mapBacking.getHashMask();
                Object table = mapBacking.table;
                Objects.requireNonNull(table);
                // findEntry receives the entry's key and value along with the table and arrays,
                // and gives -1 when nothing matches.
                int entryIndex = HashUtils.findEntry(entry.getKey(), entry.getValue(), hashMask, table, mapBacking.getKeys(), mapBacking.getEntries(), mapBacking.getValues());
                if (entryIndex == -1) {
                    return false;
                }
                mapBacking.removeAt(entryIndex, hashMask);
                // Adding 32 raises the count by one step while keeping modCount's low five bits;
                // for example 37 (0b100101) becomes 69 (0b1000101), and the low bits are still
                // 00101.
                mapBacking.entryCount--;
                // The modification count lives above the low five bits
                mapBacking.modCount += 32;
                return true;
            default:
                MapBacking mapBacking2 = this.backing;
                Map delegateOrNull2 = mapBacking2.getDelegateOrNull();
                if (delegateOrNull2 != null) {
                    return delegateOrNull2.keySet().remove(obj);
                }
                if (mapBacking2.indexOfKey(obj) == MapBacking.NOT_FOUND) {
                    return false;
                }
                return true;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views have the map's size, since each key has one entry.
                return this.backing.size();
            default:
                return this.backing.size();
        }
    }
}
