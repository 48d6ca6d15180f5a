/*
 * Every lookup scans slots 0 to size - 1 in turn, removed slots included, and removed slots are
 * never reused. size counts the slots used; count counts the live entries and is what size()
 * returns. put, remove and clear check the read-only flag that build() sets.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A map filled in insertion order and then frozen by build(). Entries sit in slots 0 to size - 1; a
 * removed entry leaves its slot with a negative hash, which iterators skip.
 */
public final class MapBuilder extends AbstractMap<Object, Object> {
    public Object[] keys;
    public Object[] values;
    public int[] hashes;
    public int size;
    public int count;
    public int modCount;
    public boolean readOnly;

    public MapBuilder(int capacity) {
        // Never fewer than 8 slots, so put's doubling of size always adds room: 0 doubled would
        // stay 0.
        int slots = Math.max(capacity, 8);
        this.keys = new Object[slots];
        this.values = new Object[slots];
        this.hashes = new int[slots];
    }

    public MapBuilder build() {
        ensureMutable();
        readOnly = true;
        return this;
    }

    public void ensureMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            // A removed slot keeps a null key, so without the hash check a lookup of null would
            // match it.
            if (hashes[i] >= 0 && Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
            hashes = Arrays.copyOf(hashes, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        // The mask keeps live hashes at 0 or above, so -1 alone marks a removed slot. For example,
        // a hashCode of -5 is stored as 2147483643.
        hashes[size] = key == null ? 0 : key.hashCode() & Integer.MAX_VALUE;
        size++;
        count++;
        modCount++;
        return null;
    }

    /**
     * The slot stays counted in size, and a later put of the same key appends a new slot.
     */
    public void removeAt(int index) {
        keys[index] = null;
        values[index] = null;
        hashes[index] = -1;
        count--;
        modCount++;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        Object old = values[index];
        removeAt(index);
        return old;
    }

    @Override
    public void clear() {
        ensureMutable();
        for (int i = 0; i < size; i++) {
            if (hashes[i] >= 0) {
                removeAt(i);
            }
        }
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        // Builds a new copy in slot order on each call, so changes to the set never reach the map.
        Set<Entry<Object, Object>> entries = new LinkedHashSet<>();
        for (int i = 0; i < size; i++) {
            if (hashes[i] >= 0) {
                entries.add(new SimpleImmutableEntry<>(keys[i], values[i]));
            }
        }
        return entries;
    }
}
