/*
 * Presents a fixed-size window of a parent AbstractFixedList, sharing the parent's backing array
 * and shifting every index by offset. Bounds are checked against this window's size before the
 * shifted request goes to the parent.
 */
package unnamed;

public final class SubListView extends AbstractFixedList {
    public final transient int offset;
    public final transient int size;
    public final AbstractFixedList parent;

    public SubListView(final AbstractFixedList parent, final int offset, final int size) {
        this.parent = parent;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int endIndex() {
        // With the parent starting at 5, offset 2 and size 3, the window spans from 7 up to 10.
        return this.parent.startIndex() + this.offset + this.size;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final AbstractFixedList subList(final int fromIndex, final int toIndex) {
        final int size = this.size;
        // Checking against size first keeps a view from reaching parent elements beyond its
        // window; fromIndex 1 and toIndex 3 with offset 2 ask the parent for 3 to 5.
        IndexChecks.checkRange(fromIndex, toIndex, size);
        final int offset = this.offset;
        final AbstractFixedList parent = this.parent;
        final int start = fromIndex + offset;
        return parent.subList(start, toIndex + offset);
    }

    @Override
    public final Object get(final int index) {
        final int size = this.size;
        IndexChecks.checkElementIndex(index, size);
        final int offset = this.offset;
        final AbstractFixedList parent = this.parent;
        final int position = index + offset;
        return parent.get(position);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
