/*
 * A read-only list over the first size slots of an array. Elements past size are hidden, and
 * AbstractList's add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** A fixed list over the first size elements of an array. */
public final class ArrayBackedList extends AbstractList<Object> {
    /**
     * A shared empty instance.
     */
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);
    private final Object[] elements;
    private final int size;

    public ArrayBackedList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Example: with size 2 over a five-element array, get(2) throws even though the array
        // holds a value there.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}
