package unnamed;

import java.util.Objects;

/** Bounds checks of list indexes. */
public final class IndexChecks {

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkElementIndex(int index, int size) {
        Objects.checkIndex(index, size);
    }

    /** Throws IndexOutOfBoundsException unless 0 <= fromIndex <= toIndex <= size. */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        Objects.checkFromToIndex(fromIndex, toIndex, size);
    }
}
