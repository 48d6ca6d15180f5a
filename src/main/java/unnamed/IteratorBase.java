package unnamed;

import java.util.Iterator;

/** Base of the read-only iterators: remove always throws. */
public abstract class IteratorBase implements Iterator {
    public final byte kind;

    public IteratorBase(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
