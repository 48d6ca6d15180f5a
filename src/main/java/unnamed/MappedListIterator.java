/*
 * Wraps a ListIterator so that each element it yields passes through the owning list's mapper,
 * while positions and hasPrevious come straight from the wrapped iterator. add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappedListIterator extends IteratorWrapper implements ListIterator {
    public final byte kind;
    public final AbstractList list;

    public MappedListIterator(AbstractList abstractList, ListIterator listIterator, byte kind) {
        super(listIterator);
        this.kind = kind;
        this.list = abstractList;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Mapper) ((MapperList) this.list).mapper).map(obj);
            default:
                return ((Mapper) ((MapperListA) this.list).mapper).map(obj);
        }
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        // Indices are those of the source list; mapping changes the elements, not their positions.
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
