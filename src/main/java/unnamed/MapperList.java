/*
 * A list view that reads source through mapper without copying it; size comes from source, and
 * iteration wraps source's own list iterator.
 */
package unnamed;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * A view of a sequential list whose elements are read through mapper.
 */
public final class MapperList extends AbstractSequentialList {
    public final List source;
    public final Mapper mapper;

    public MapperList(List source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int size() {
        return source.size();
    }

    @Override
    public ListIterator listIterator(int index) {
        // Source's iterator starts at the same index, so each position in this view is that
        // position in source.
        return new MappedListIterator(this, source.listIterator(index), (byte) 0);
    }
}
