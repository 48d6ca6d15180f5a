package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only list whose elements stand in an array; subclasses that expose their array say where the
 * elements start and end in it.
 */
public abstract class ImmutableListBase extends AbstractList implements RandomAccess {
    public final byte kind;

    public ImmutableListBase() {
        this((byte) 0);
    }

    public ImmutableListBase(byte kind) {
        this.kind = kind;
    }

    /** Copies the elements into dest from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    /** The array holding the elements, or null when they stand in none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int getLength() {
        return size();
    }
}
