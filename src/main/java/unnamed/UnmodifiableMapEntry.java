/*
 * Read-only map entry holding a fixed key and a ValueHolder2. getValue returns the holder itself,
 * not its contents, and setValue always throws UnsupportedOperationException, so the entry never
 * changes after construction.
 */
package unnamed;

import java.io.Serializable;

public final class UnmodifiableMapEntry extends AbstractMapEntry implements Serializable {
    public final Object key;
    public final ValueHolder2 value;

    public UnmodifiableMapEntry(Object key, ValueHolder2 value) {
        super(false, (byte) 0);
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
