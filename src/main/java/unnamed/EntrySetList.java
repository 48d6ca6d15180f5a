package unnamed;

import java.util.AbstractMap;

/**
 * The entries of a map's entry-set view as a read-only list. The view's backing array holds keys
 * and values in turn: key i at 2i, its value at 2i + 1.
 */
public final class EntrySetList extends ImmutableListBase {
    public final MapView2 view;

    public EntrySetList(MapView2 view) {
        this.view = view;
    }

    @Override
    public Object get(int index) {
        int size = size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        Object[] keysAndValues = (Object[]) view.backingCollection;
        return new AbstractMap.SimpleImmutableEntry(keysAndValues[2 * index], keysAndValues[2 * index + 1]);
    }

    @Override
    public int size() {
        return view.size();
    }
}
