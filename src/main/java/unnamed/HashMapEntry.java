/*
 * Exposes one key of a MapBacking as a live Map.Entry. If the backing has a delegate map, reads
 * and writes go through it. Otherwise they use the backing's parallel keys and values arrays at a
 * cached index, which is checked, and found again if needed, before each array access.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class HashMapEntry extends AbstractMapEntry {

    public final MapBacking map;
    public int index;
    public final Object key;

    public HashMapEntry(MapBacking map, final int index) {
        super(false, (byte) 1);
        this.map = map;
        final Object absent = MapBacking.ABSENT;
        // The key is captured from the slot given here, so index must be a valid slot at
        // construction.
        this.key = map.keys()[index];
        this.index = index;
    }

    // Looks the key up again when the cached slot no longer holds it.
    public final void refreshIndex() {
        // A fresh lookup runs in three cases: -1 means the last lookup found nothing, an index at
        // or past size points beyond the live entries, and a different key at that slot means the
        // entry has moved. The lookup leaves -1 if the key is gone.
        if (this.index == -1 || this.index >= this.map.size() || !Objects.equals(this.key, this.map.keys()[this.index])) {
            final Object absent = MapBacking.ABSENT;
            this.index = this.map.indexOf(this.key);
        }

    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        final MapBacking backing = this.map;
        final Map delegate = backing.getMap();
        if (delegate != null) {
            return delegate.get(this.key);
        } else {
            this.refreshIndex();
            return this.index == -1 ? null : this.map.values()[this.index];
        }
    }

    @Override
    public final Object setValue(final Object value) {
        final MapBacking backing = this.map;
        final Map delegate = backing.getMap();
        final Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, value);
        } else {
            this.refreshIndex();
            // If the key has been removed, setValue puts it back through the backing and reports
            // no previous value.
            if (this.index == -1) {
                this.map.put(key, value);
                return null;
            } else {
                final Object previous = this.map.values()[this.index];
                this.map.values()[this.index] = value;
                return previous;
            }
        }
    }
}
