/*
 * Walks a ProtoUtil list in both directions with a single cursor and allows no changes: add and
 * set always throw UnsupportedOperationException. The size is taken once at construction, so the
 * iterator's bounds ignore later growth or shrinkage.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final ProtoUtil list;

    public ReadOnlyListIterator(ProtoUtil list, int index) {
        super((byte) 5);
        int size = list.size();
        // Index may equal size, which starts the iterator past the last element: hasNext is then
        // false and previous returns the last element.
        if (index < 0 || index > size) {
            CrashReporter.reportIndexError(Messages.indexOutOfRange(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override // java.util.ListIterator
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // next reads at the cursor and then advances, while previous steps back first and then
        // reads; from cursor 2, next returns element 2 and leaves 3, and a following previous
        // returns element 2 again.
        if (hasNext()) {
            int index = this.cursor;
            this.cursor = index + 1;
            return elementAt(index);
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.cursor - 1;
            this.cursor = index;
            return elementAt(index);
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
