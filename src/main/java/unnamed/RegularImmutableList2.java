/*
 * An immutable list backed by an array of which only the first length slots count, so the array
 * may be longer than the list.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList2 extends ImmutableListBase {
    public static final RegularImmutableList2 EMPTY = new RegularImmutableList2(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList2(Object[] array, int length) {
        super((byte) 0);
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length rather than the array's size, so slots past length
        // cannot be reached; a null element fails instead of being returned.
        IndexChecks.checkElementIndex(index, this.length);
        Object element = this.array[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Copies only the first length elements to the start of dst, which must hold at least that
        // many, and returns the count copied.
        System.arraycopy(this.array, 0, dst, 0, this.length);
        return this.length;
    }
}
