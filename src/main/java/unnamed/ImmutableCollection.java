package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;

/** A read-only collection that can copy its elements into an array and keeps a list view of them once built. */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public final byte kind;
    public transient ImmutableListBase cachedList;

    public ImmutableCollection() {
        this((byte) 0);
    }

    public ImmutableCollection(byte kind) {
        this.kind = kind;
    }

    /** Copies the elements into dst from index 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] dst);
}
