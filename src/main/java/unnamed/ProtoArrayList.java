/*
 * Keeps its elements in elements[0..size), so the array can be longer than the list. Each mutating
 * method first calls ensureIsMutable, with the mutability flag passed to the base class. add and
 * remove shift the tail with System.arraycopy and increase modCount. set leaves modCount alone
 * because the list's size does not change.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/** A repeated field backed by an array; EMPTY is the shared immutable empty one. */
public final class ProtoArrayList extends BaseList implements MessageTypeMarker, RandomAccess {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0], 0, false);

    private Object[] elements;
    private int size;

    public ProtoArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The index is checked against size, not the array length, so spare slots cannot be read.
        checkIndex(index, size);
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        // The bound is size + 1, so index == size appends at the end.
        checkIndex(index, size + 1);
        if (size == elements.length) {
            // Growth example: a full array of 10 becomes 16 slots; a full empty array becomes 10.
            elements = Arrays.copyOf(elements, Math.max(10, size * 3 / 2 + 1));
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        checkIndex(index, size);
        Object previous = elements[index];
        elements[index] = element;
        return previous;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index, size);
        Object removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        // Clears the freed last slot so the array no longer holds the removed element.
        elements[--size] = null;
        modCount++;
        return removed;
    }

    private static void checkIndex(int index, int bound) {
        if (index < 0 || index >= bound) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + bound);
        }
    }
}
