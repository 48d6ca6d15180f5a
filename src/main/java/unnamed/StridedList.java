package unnamed;

import java.util.Objects;

/**
 * A read-only view of every second slot of the backing array, with count elements.
 */
public final class StridedList extends ImmutableListBase {

    public final transient Object[] elements;

    public final transient boolean offset;

    public final transient int count;
    public StridedList(Object[] objArr, int i, int i2) {
        super((byte) 1);
        this.elements = objArr;
        // Any nonzero argument counts as offset 1.
        this.offset = (i != 0);
        this.count = i2;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against count, not the array length. With offset set, index 2 reads
        // slot 5; a null slot throws.
        IndexChecks.checkElementIndex(i, this.count);
        // Every second slot of the backing array, shifted by one when offset is set.
        return Objects.requireNonNull(this.elements[i + i + (this.offset ? 1 : 0)]);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
