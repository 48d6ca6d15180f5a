/*
 * Gives a map entry view over a MapBacking that caches the slot index of its key. When getMap
 * returns a nested Map, reads and writes go straight to that map. Otherwise they use the parallel
 * keys and values arrays, and seekIndex finds the slot again when the cached index no longer
 * matches the key.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class IndexedMapEntry extends AbstractMapEntry {
    public final MapBacking map;
    public final Object key;
    public int index;

    public IndexedMapEntry(MapBacking map, int index) {
        super(false, (byte) 0);
        this.map = map;
        Object e = MapBacking.sentinel;
        // The key is captured once, so index must be a valid slot at construction. Later moves are
        // handled by seekIndex, not here.
        this.key = map.keys()[index];
        this.index = index;
    }

    public final void seekIndex() {
        int i = this.index;
        Object expectedKey = this.key;
        MapBacking m = this.map;
        // The cached index is reused only if it is in range and its slot still holds an equal key.
        // Otherwise indexOf is called, and a result of -1 is treated below as a missing key.
        if (i == -1 || i >= m.size() || !Objects.equals(expectedKey, m.keys()[this.index])) {
            Object e = MapBacking.sentinel;
            this.index = m.indexOf(expectedKey);
        }
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        MapBacking m = this.map;
        Map<Object, Object> nested = m.getMap();
        if (nested != null) {
            return nested.get(this.key);
        }
        seekIndex();
        int i = this.index;
        return i == -1 ? null : m.values()[i];
    }

    @Override
    public Object setValue(final Object value) {
        MapBacking m = this.map;
        Map<Object, Object> nested = m.getMap();
        Object k = this.key;
        if (nested != null) {
            return nested.put(k, value);
        }
        seekIndex();
        // If the key has gone from the arrays, it is added again through put and null is returned
        // as the old value.
        if (this.index == -1) {
            m.put(k, value);
            return null;
        }
        Object[] values = m.values();
        int i = this.index;
        Object oldValue = values[i];
        // The value is written in place at the slot, so the key array and size are not touched.
        values[i] = value;
        return oldValue;
    }
}
