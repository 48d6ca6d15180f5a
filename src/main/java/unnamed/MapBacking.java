package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * A hash map kept in flat arrays: keys, values and bucket links by entry index, bucket heads in
 * table. Entries keep the order they were put in; removing one moves the last entry into its slot.
 * modCount grows by 32 for each change. It never hands its entries to a delegate map, so getMap
 * and getDelegateOrNull give null.
 */
public final class MapBacking {
    public static final Object NOT_FOUND = new Object();
    public static final Object ABSENT = NOT_FOUND;
    public static final Object sentinel = NOT_FOUND;
    /** Bucket heads as entry index + 1 (0: empty bucket); null until the first put. */
    public Object table;
    /** For each entry, the next entry of its bucket as index + 1 (0: last). */
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public int entryCount;
    public int modCount;

    public MapBacking(byte kind) {
    }

    public static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }

    public final boolean isUninitialized() {
        return table == null;
    }

    public final int getHashMask() {
        return ((int[]) table).length - 1;
    }

    public final Object[] keys() {
        return keys;
    }

    public final Object[] getKeys() {
        return keys;
    }

    public final Object[] values() {
        return values;
    }

    public final Object[] getValues() {
        return values;
    }

    public final int[] getEntries() {
        return entries;
    }

    public final Map getMap() {
        return null;
    }

    public final Map getDelegateOrNull() {
        return null;
    }

    /** The entry index of key, or -1. */
    public final int indexOf(Object key) {
        if (table == null) {
            return -1;
        }
        int[] heads = (int[]) table;
        for (int i = heads[hash(key) & (heads.length - 1)] - 1; i >= 0; i = entries[i] - 1) {
            Object k = keys[i];
            if (k == key || (k != null && k.equals(key))) {
                return i;
            }
        }
        return -1;
    }

    /** Removes key's entry; gives its value, or NOT_FOUND when the key is absent. */
    public final Object indexOfKey(Object key) {
        int index = indexOf(key);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object old = values[index];
        int mask = getHashMask();
        HashUtils.findEntry(key, old, mask, table, keys, entries, values);
        removeAt(index, mask);
        entryCount--;
        modCount += 32;
        return old;
    }

    /** Fills the slot of an entry already unlinked from its bucket with the last entry. */
    public final void removeAt(int index, int mask) {
        int last = entryCount - 1;
        if (index < last) {
            Object key = keys[last];
            keys[index] = key;
            values[index] = values[last];
            entries[index] = entries[last];
            int[] heads = (int[]) table;
            int bucket = hash(key) & mask;
            if (heads[bucket] == last + 1) {
                heads[bucket] = index + 1;
            } else {
                int i = heads[bucket] - 1;
                while (entries[i] != last + 1) {
                    i = entries[i] - 1;
                }
                entries[i] = index + 1;
            }
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    public final int size() {
        return entryCount;
    }

    public final boolean isEmpty() {
        return entryCount == 0;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    public final Object get(Object key) {
        int index = indexOf(key);
        return index == -1 ? null : values[index];
    }

    public final Object put(Object key, Object value) {
        if (table == null) {
            table = new int[4];
            entries = new int[4];
            keys = new Object[4];
            values = new Object[4];
        }
        int index = indexOf(key);
        if (index != -1) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (entryCount == keys.length) {
            int capacity = entryCount * 2;
            entries = Arrays.copyOf(entries, capacity);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        keys[entryCount] = key;
        values[entryCount] = value;
        entryCount++;
        modCount += 32;
        int[] heads = (int[]) table;
        if (entryCount > heads.length) {
            rehash(heads.length * 2);
        } else {
            link(entryCount - 1, heads);
        }
        return null;
    }

    public final Object remove(Object key) {
        Object old = indexOfKey(key);
        return old == NOT_FOUND ? null : old;
    }

    public final void clear() {
        if (table == null) {
            return;
        }
        Arrays.fill((int[]) table, 0);
        Arrays.fill(entries, 0, entryCount, 0);
        Arrays.fill(keys, 0, entryCount, null);
        Arrays.fill(values, 0, entryCount, null);
        entryCount = 0;
        modCount += 32;
    }

    private void rehash(int buckets) {
        int[] heads = new int[buckets];
        for (int i = 0; i < entryCount; i++) {
            link(i, heads);
        }
        table = heads;
    }

    private void link(int index, int[] heads) {
        int bucket = hash(keys[index]) & (heads.length - 1);
        entries[index] = heads[bucket];
        heads[bucket] = index + 1;
    }
}
