/*
 * A random-access view over source in which get maps one element per call and keeps nothing, so
 * changes to source show at once.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A view of a random-access list whose elements are read through mapper.
 */
public final class MapperListA extends AbstractList implements RandomAccess {
    public final List source;
    public final Mapper mapper;

    public MapperListA(List source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object get(int index) {
        // Maps on every read, so reading the same index twice calls mapper twice; an index out of
        // range fails in source.get.
        return mapper.map(source.get(index));
    }

    @Override
    public int size() {
        return source.size();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappedListIterator(this, source.listIterator(index), (byte) 1);
    }
}
